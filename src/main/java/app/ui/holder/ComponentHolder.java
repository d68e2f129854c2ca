/*
 * One class that plays several unrelated roles. Which role it plays depends on the constructor
 * used, and the six untyped fields are read back with casts that must match that constructor. The
 * view-tree constructors wire one click listener across a layout, holding the views through weak
 * references, and record the first ClickInterceptLayout as the anchor. Other constructors build
 * banner ad views from a slot, fill a TabLayout with category tabs synced to a ViewPager2, or
 * guard a one-time close of a parser session with a lock. The file constructor persists a keyed
 * entry index: store callbacks set dirty, flushIfDirty and writeSnapshot write a versioned,
 * checksummed file and clear it, and readSnapshot reloads the file or wipes it.
 */
package app.ui.holder;

import cache.ViewHolder;

import streams.Disposable;

import ads.AdConfig2;
import ads.AdMediaContainer;
import ads.PromoCardData;
import ads.AdVisibilityTracker;
import ads.BannerAdView;
import ads.AdParams;
import ads.AdChoicesOption;
import app.ads.parser.AdRendererFactory;
import app.ads.parser.ClickListener;
import ads.PromoStyle;
import app.ads.parser.NativeAdLayout;
import ads.PromoBannerView;
import ads.CarouselAdView;
import ads.ViewGroupIterator;
import ads.ImageBannerParser;
import ads.AdSlot;

import app.onboarding2.ClickDispatcher;

import intercept.ClickInterceptLayout;

import storage.VideoBannerData;
import storage.Logger2;
import storage.StreamUtil;
import storage.CacheOutput;

import encoding.ViewFinder;

import cache.CacheEntry;
import cache.EntryStore;
import cache.AdSessionContext;
import cache.ContentLength;
import cache.MetadataSource;
import cache.MetadataBuilder;

import pagecache.PageEntry;
import pagecache.PageStore;
import pagecache.PageLength;
import pagecache.PageMetadataSource;
import pagecache.PageMetadataBuilder;

import sync.Lock;
import sync.Subscription;
import cleanup.Disposer;

import home.RequestCallback;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.T_2;
import androidx.viewpager2.widget.ViewPager2;

import com.veltelix.pirates.team.app.android.R;
import com.veltelix.pirates.team.app.android.data.model.Category;
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.MainFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.Util;
import util.Assertions;

/**
 * Implements both store interfaces so one instance can serve either the cache-entry or the
 * page-entry index; the methods switch on kind 1 versus everything else to pick the entry type.
 */
public final class ComponentHolder implements EntryStore, PageStore {

    /**
     * Holds the root view (weak reference) for view-tree holders, the renderer factory for ad
     * holders, the TabLayout for tab holders, and the parser for lock holders; readSnapshot casts
     * it to a Cipher.
     */
    public final Object host;
    /**
     * Holds the anchor ClickInterceptLayout (weak reference), a Context, a RequestCallback, a
     * Subscription, or the VideoBannerData file pair, depending on the constructor.
     */
    public Object target;
    public final int kind;
    /**
     * Means "an interactive view is a ClickInterceptLayout" for view-tree holders, "already
     * closed" for lock holders, and "unsaved changes" for file holders.
     */
    public boolean dirty;
    /**
     * Holds the weak-reference list of interactive views, a PromoStyle, a ViewPager2, the parser's
     * Disposable, or, when read in readSnapshot, the SecretKeySpec.
     */
    public Object extra;
    /**
     * Holds the media container (weak reference), the shared AdChoicesOption, the tab adapter, the
     * Lock, or the reusable ViewHolder output wrapper; file holders start with it null.
     */
    public Object store;

    /**
     * Attaches one ClickDispatcher either to the given interactive views only or, when none were
     * given, to the root and every descendant. It also finds the anchor and the media container
     * along the way.
     */
    public ComponentHolder(ViewGroup root, ArrayList<View> interactiveViews,
                            ClickInterceptLayout anchorView, ClickListener listener) {
        this.kind = 3;
        this.dirty = false;
        this.host = new WeakReference<>(root);
        if (anchorView != null) {
            this.target = new WeakReference<>(anchorView);
        }
        ClickDispatcher disposer = new ClickDispatcher(listener, 8);
        // The supplied list takes over click handling. A ClickInterceptLayout in it gets no
        // listener and only sets dirty. If every element is null, extra is still an empty non-null
        // list, so no listener is attached anywhere.
        if (interactiveViews != null && !interactiveViews.isEmpty()) {
            this.extra = new ArrayList<>();
            for (View v : interactiveViews) {
                if (v == null) continue;
                ((ArrayList<WeakReference<View>>) this.extra).add(new WeakReference<>(v));
                if (v instanceof ClickInterceptLayout) {
                    this.dirty = true;
                } else {
                    v.setOnClickListener(disposer);
                }
            }
        }
        // A root that is itself a ClickInterceptLayout becomes the anchor, and its children are
        // not walked at all.
        if (this.target == null && root instanceof ClickInterceptLayout) {
            this.target = new WeakReference<>((ClickInterceptLayout) root);
        } else {
            // The root gets the listener only in the no-interactive-list case, because extra stays
            // null there.
            if (this.extra == null) {
                root.setOnClickListener(disposer);
            }
            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                // A media container is recorded but neither given a listener nor descended into;
                // if several children qualify, the last one wins.
                if (child instanceof AdMediaContainer) {
                    this.store = new WeakReference<>((AdMediaContainer) child);
                } else {
                    if (this.extra == null) {
                        child.setOnClickListener(disposer);
                    }
                    if (child instanceof ViewGroup) {
                        attachClickListeners((ViewGroup) child, disposer);
                    }
                }
            }
        }
    }

    /**
     * Attaches no listeners; the hasPagerChild call is made only for its side effect of setting
     * the anchor when none was passed.
     */
    public ComponentHolder(ViewGroup root, ClickInterceptLayout anchorView) {
        this.kind = 3;
        this.dirty = false;
        this.host = new WeakReference<>(root);
        if (anchorView != null) {
            this.target = new WeakReference<>(anchorView);
        }
        hasPagerChild(root);
    }

    /**
     * Removes listeners throughout the tree, but leaves RecyclerView, ClickInterceptLayout and
     * AdMediaContainer views and their whole subtrees untouched.
     */
    public static void clearClickListeners(ViewGroup root) {
        ViewGroupIterator iterator = new ViewGroupIterator(root);
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (!(view instanceof RecyclerView) && !(view instanceof ClickInterceptLayout)
                    && !(view instanceof AdMediaContainer)) {
                view.setOnClickListener(null);
                if (view instanceof ViewGroup) {
                    clearClickListeners((ViewGroup) view);
                }
            }
        }
    }

    /**
     * Stops at the first ClickInterceptLayout reached while no anchor is set, and that subtree
     * gets no listeners. Once an anchor exists, later ClickInterceptLayouts are treated like any
     * other group.
     */
    public void attachClickListeners(ViewGroup root, ClickDispatcher listener) {
        if (this.target == null && root instanceof ClickInterceptLayout) {
            this.target = new WeakReference<>((ClickInterceptLayout) root);
            return;
        }
        ViewGroupIterator iterator = new ViewGroupIterator(root);
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (this.extra == null) {
                view.setOnClickListener(listener);
            }
            if (view instanceof ViewGroup) {
                attachClickListeners((ViewGroup) view, listener);
            }
        }
    }

    /**
     * The AdChoicesOption is created once here and passed to every view that createView builds.
     */
    public ComponentHolder(AdRendererFactory factory, PromoStyle style, Context context) {
        this.kind = 2;
        this.dirty = true;
        this.host = factory;
        this.extra = style;
        this.target = context;
        this.store = new AdChoicesOption(context);
    }

    /**
     * Picks the view type by checking the slot in a fixed order: promo cards first, then carousel
     * data, then a plain native layout as the fallback.
     */
    public BannerAdView createView(AdSlot slot, AdConfig2 config, AdParams params,
                                    FrameLayout container, AdVisibilityTracker coreContext) {
        if (!slot.promoCards.isEmpty()) {
            // Only the first card's preferred flag is passed on, even when the slot has several
            // cards.
            boolean prefer = ((PromoCardData) slot.promoCards.get(0)).preferred;
            return new PromoBannerView(prefer, config, params, coreContext,
                    container, (AdChoicesOption) this.store, (Context) this.target);
        }
        if (slot.carouselData != null) {
            CarouselAdView carousel = new CarouselAdView(config, params, coreContext,
                    container, (AdChoicesOption) this.store, (Context) this.target);
            // Children are added in this order, so the header sits first and params last in the
            // carousel's child list.
            carousel.addView(carousel.headerView);
            carousel.addView(carousel.pagerView);
            carousel.addView(carousel.indicatorView);
            carousel.addView(carousel.footerView);
            carousel.addView(params);
            return carousel;
        }
        return new NativeAdLayout(config, params, coreContext,
                container, (AdChoicesOption) this.store, (Context) this.target);
    }

    /**
     * Leaves dirty false and store null; bindTabs does nothing until store holds the adapter.
     */
    public ComponentHolder(TabLayout tabLayout, ViewPager2 viewPager, RequestCallback dependencies) {
        this.kind = 0;
        this.host = tabLayout;
        this.extra = viewPager;
        this.target = dependencies;
    }

    /**
     * Rebuilds the tab row from the adapter. Each item index i uses categories.get(i), so the
     * category list must have at least getItemCount entries or the get call throws.
     */
    public void bindTabs() {
        TabLayout tabLayout = (TabLayout) this.host;
        tabLayout.j();
        T_2 adapter = (T_2) this.store;
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                TabSlot tab = tabLayout.h();
                RequestCallback deps = (RequestCallback) this.target;
                MainFragment fragment = (MainFragment) deps.fragment;
                View customView = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.layout_item_category_mesages, null, false);
                // viewId tracks which lookup is in progress, so the exception below names the
                // first required view that is missing: the icon id, or the text id once the icon
                // was found.
                int viewId = R.id.icon_category;
                AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChildById(R.id.icon_category, customView);
                if (icon != null) {
                    viewId = R.id.text_category;
                    MaterialTextView label = (MaterialTextView) ViewFinder.findChildById(R.id.text_category, customView);
                    if (label != null) {
                        LinearLayout tabRoot = (LinearLayout) customView;
                        List<Category> cats = (List<Category>) deps.categories;
                        icon.setImageResource(cats.get(i).getIcon());
                        label.setText(fragment.getString(cats.get(i).getDisplayName()));
                        // The populated layout becomes the tab's custom view; the tab's own view,
                        // when present, is refreshed so it picks up the change.
                        tab.customView = tabRoot;
                        TabSlotView tabView = tab.view;
                        if (tabView != null) {
                            tabView.update();
                        }
                        tabLayout.b(tab, false);
                        continue;
                    }
                }
                String missingId = customView.getResources().getResourceName(viewId);
                // Reached only when a lookup returned null; every successful item skips here
                // through continue.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Clamps the pager position to the last tab. For example, a pager at item 5 with 3
            // tabs selects index 2, and selection changes only if that differs from the current
            // tab.
            if (itemCount > 0) {
                int lastIndex = tabLayout.getTabCount() - 1;
                int targetIndex = Math.min(((ViewPager2) this.extra).getCurrentItem(), lastIndex);
                if (targetIndex != tabLayout.getSelectedTabPosition()) {
                    tabLayout.k(tabLayout.g(targetIndex), true);
                }
            }
        }
    }

    /**
     * Does a depth-first search that stores the first ClickInterceptLayout found as the anchor
     * when none is set yet; a subtree yields true only if a recursive call returns true.
     */
    public boolean hasPagerChild(ViewGroup root) {
        if (this.target == null && root instanceof ClickInterceptLayout) {
            this.target = new WeakReference<>((ClickInterceptLayout) root);
            return false;
        }
        ViewGroupIterator iterator = new ViewGroupIterator(root);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            if (child instanceof ViewGroup && hasPagerChild((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no anchor was found or the view has been collected. It is meaningful only
     * for the view-tree holders, where target is a weak reference.
     */
    public ClickInterceptLayout getAnchorView() {
        WeakReference<ClickInterceptLayout> ref = (WeakReference<ClickInterceptLayout>) this.target;
        return ref != null ? ref.get() : null;
    }

    /**
     * The check-and-set of dirty happens under the shared lock, so only the first caller disposes
     * the session and aborts the parser; an IOException from abort is ignored.
     */
    public void close() {
        Lock lock = (Lock) this.store;
        synchronized (lock) {
            if (this.dirty) return;
            this.dirty = true;
        }
        Disposer.dispose((Disposable) this.extra);
        try {
            ((ImageBannerParser) this.host).abort();
        } catch (IOException ignored) {
        }
    }

    /**
     * Opens the parser session first so that the Subscription can be given the lock, this holder
     * and the opened Disposable together.
     */
    public ComponentHolder(Lock lock, ImageBannerParser parser) {
        this.kind = 5;
        this.store = lock;
        this.host = parser;
        this.extra = parser.open(1);
        this.target = new Subscription(lock, this, (Disposable) this.extra);
    }

    /**
     * Kind 4 builds the file pair with 0 and every other kind with 1. host and extra stay null, so
     * an encrypted file cannot be read by this holder.
     */
    public ComponentHolder(File file, int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.host = null;
                this.extra = null;
                this.target = new VideoBannerData(file, 0);
                return;
            default:
                this.host = null;
                this.extra = null;
                this.target = new VideoBannerData(file, 1);
                return;
        }
    }

    @Override
    public boolean hasSavedData() {
        switch (this.kind) {
            case 1:
                VideoBannerData da = (VideoBannerData) this.target;
                return da.baseFile.exists() || da.backupFile.exists();
            default:
                VideoBannerData db = (VideoBannerData) this.target;
                return db.baseFile.exists() || db.backupFile.exists();
        }
    }

    @Override
    public void flushIfDirty(HashMap snapshots) throws IOException {
        switch (this.kind) {
            case 1:
                if (this.dirty) {
                    writeSnapshot(snapshots);
                }
                return;
            default:
                if (this.dirty) {
                    writeSnapshot(snapshots);
                }
                return;
        }
    }

    @Override
    public void onLimitChanged(long limit) {
        int kind = this.kind;
    }

    @Override
    public void writeSnapshot(HashMap snapshots) throws IOException {
        // Layout: version, flags, entry count, entries, checksum of the entries.
        switch (this.kind) {
            case 1:
                VideoBannerData dbX = (VideoBannerData) this.target;
                DataOutputStream writerX = null;
                try {
                    CacheOutput os = dbX.startCacheWrite();
                    if (this.store == null) {
                        this.store = new ViewHolder(os, 0);
                    } else {
                        ((ViewHolder) this.store).reset(os);
                    }
                    writerX = new DataOutputStream((ViewHolder) this.store);
                    // Always writes version 2 with flags 0, so files written here are unencrypted
                    // and are later hashed with metadata.hashCode.
                    writerX.writeInt(2);
                    writerX.writeInt(0);
                    writerX.writeInt(snapshots.size());
                    int chk = 0;
                    for (Object value : snapshots.values()) {
                        CacheEntry e = (CacheEntry) value;
                        writerX.writeInt(e.id);
                        writerX.writeUTF(e.key);
                        AdSessionContext.writeCacheMetadata(e.metadata, writerX);
                        // The checksum is an int sum of per-entry hashes that wraps on overflow;
                        // for example, entries hashing to 10 and 7 store 17.
                        chk += hashCacheEntry(e, 2);
                    }
                    writerX.writeInt(chk);
                    writerX.close();
                    // The backup is removed only after the new file has been closed successfully.
                    dbX.backupFile.delete();
                } catch (Throwable t) {
                    Util.closeQuietly(writerX);
                    // On failure the writer is closed quietly and the error rethrown, so dirty
                    // stays true and a later flush tries again.
                    throw t;
                }
                int sdkIntX = Util.SDK_INT;
                // Cleared only on the success path.
                this.dirty = false;
                return;
            default:
                // Same layout as the case 1 branch, but it writes PageEntry records through the
                // page-write stream and page metadata.
                VideoBannerData dbY = (VideoBannerData) this.target;
                DataOutputStream writerY = null;
                try {
                    CacheOutput os = dbY.startPageWrite();
                    if (this.store == null) {
                        this.store = new ViewHolder(os, 1);
                    } else {
                        ((ViewHolder) this.store).reset(os);
                    }
                    writerY = new DataOutputStream((ViewHolder) this.store);
                    writerY.writeInt(2);
                    writerY.writeInt(0);
                    writerY.writeInt(snapshots.size());
                    int chk = 0;
                    for (Object value : snapshots.values()) {
                        PageEntry e = (PageEntry) value;
                        writerY.writeInt(e.id);
                        writerY.writeUTF(e.key);
                        AdSessionContext.writePageMetadata(e.metadata, writerY);
                        chk += hashPageEntry(e, 2);
                    }
                    writerY.writeInt(chk);
                    writerY.close();
                    dbY.backupFile.delete();
                } catch (Throwable t) {
                    StreamUtil.closeQuietly(writerY);
                    throw t;
                }
                int sdkIntY = StreamUtil.SDK_INT;
                this.dirty = false;
                return;
        }
    }

    @Override
    public void delete() {
        switch (this.kind) {
            case 1:
                VideoBannerData dataB = (VideoBannerData) this.target;
                dataB.baseFile.delete();
                dataB.backupFile.delete();
                break;
            default:
                VideoBannerData dataA = (VideoBannerData) this.target;
                dataA.baseFile.delete();
                dataA.backupFile.delete();
        }
    }

    @Override
    public void readSnapshot(HashMap snapshots, SparseArray cache) {
        // Stored data is dropped when it is unreadable or its checksum does not match.
        switch (this.kind) {
            case 1:
                // Loading into a holder with unsaved changes is rejected by the state check.
                Assertions.checkState(!this.dirty);
                VideoBannerData dbX = (VideoBannerData) this.target;
                if (dbX.baseFile.exists() || dbX.backupFile.exists()) {
                    boolean loadedX = false;
                    DataInputStream readerX = null;
                    try {
                        // A backup that exists wins: the main file is deleted and the backup
                        // renamed into its place before reading.
                        if (dbX.backupFile.exists()) {
                            dbX.baseFile.delete();
                            dbX.backupFile.renameTo(dbX.baseFile);
                        }
                        BufferedInputStream inputX = new BufferedInputStream(new FileInputStream(dbX.baseFile));
                        readerX = new DataInputStream(inputX);
                        int schemaVersion = readerX.readInt();
                        // Only versions 0 through 2 are accepted; any other value leaves loadedX
                        // false, so the files are wiped.
                        if (schemaVersion >= 0 && schemaVersion <= 2) {
                            int flags = readerX.readInt();
                            // Flag bit 1 marks an encrypted body. Such a body can be read only
                            // when host holds a Cipher; otherwise the data is treated as
                            // unreadable.
                            Cipher cipher = (flags & 1) != 0 ? (Cipher) this.host : null;
                            if ((flags & 1) == 0 || cipher != null) {
                                if (cipher != null) {
                                    byte[] bytes = new byte[16];
                                    readerX.readFully(bytes);
                                    IvParameterSpec iv = new IvParameterSpec(bytes);
                                    try {
                                        SecretKeySpec keySpec = (SecretKeySpec) this.extra;
                                        int sdkInt = Util.SDK_INT;
                                        // Mode 2 is Cipher.DECRYPT_MODE. The 16 bytes just read
                                        // are the IV and the key comes from extra, and everything
                                        // after the IV is read through the CipherInputStream.
                                        cipher.init(2, keySpec, iv);
                                    } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                                        // Key or IV errors escape as IllegalStateException rather
                                        // than IOException, so they propagate without the files
                                        // being deleted.
                                        throw new IllegalStateException(e);
                                    }
                                    readerX = new DataInputStream(new CipherInputStream(inputX, cipher));
                                }
                                int counter = readerX.readInt();
                                int sum = 0;
                                for (int i = 0; i < counter; i++) {
                                    CacheEntry e = readCacheEntry(schemaVersion, readerX);
                                    // A repeated key overwrites the earlier entry in snapshots,
                                    // but its hash is still added to the sum.
                                    snapshots.put(e.key, e);
                                    cache.put(e.id, e.key);
                                    sum += hashCacheEntry(e, schemaVersion);
                                }
                                int remainder = readerX.readInt();
                                boolean atEof = readerX.read() == -1;
                                // Success requires both a matching checksum and exact end of
                                // stream, so even one trailing byte rejects the file.
                                loadedX = remainder == sum && atEof;
                            }
                        }
                    } catch (IOException readerException) {
                        loadedX = false;
                    } finally {
                        if (readerX != null) {
                            Util.closeQuietly(readerX);
                        }
                    }
                    if (!loadedX) {
                        // Clears everything in both maps, including entries that were present
                        // before the call.
                        snapshots.clear();
                        cache.clear();
                        dbX.baseFile.delete();
                        dbX.backupFile.delete();
                    }
                }
                break;
            default:
                // Mirrors the case 1 branch but reads PageEntry records and hashes them with
                // hashPageEntry.
                Logger2.checkState(!this.dirty);
                VideoBannerData dbY = (VideoBannerData) this.target;
                if (dbY.baseFile.exists() || dbY.backupFile.exists()) {
                    boolean loadedY = false;
                    DataInputStream readerY = null;
                    try {
                        if (dbY.backupFile.exists()) {
                            dbY.baseFile.delete();
                            dbY.backupFile.renameTo(dbY.baseFile);
                        }
                        BufferedInputStream inputY = new BufferedInputStream(new FileInputStream(dbY.baseFile));
                        readerY = new DataInputStream(inputY);
                        int schemaVersion = readerY.readInt();
                        if (schemaVersion >= 0 && schemaVersion <= 2) {
                            int flags = readerY.readInt();
                            Cipher cipher = (flags & 1) != 0 ? (Cipher) this.host : null;
                            if ((flags & 1) == 0 || cipher != null) {
                                if (cipher != null) {
                                    byte[] bytes = new byte[16];
                                    readerY.readFully(bytes);
                                    IvParameterSpec iv = new IvParameterSpec(bytes);
                                    try {
                                        SecretKeySpec keySpec = (SecretKeySpec) this.extra;
                                        int sdkInt = StreamUtil.SDK_INT;
                                        cipher.init(2, keySpec, iv);
                                    } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                                        throw new IllegalStateException(e);
                                    }
                                    readerY = new DataInputStream(new CipherInputStream(inputY, cipher));
                                }
                                int counter = readerY.readInt();
                                int sum = 0;
                                for (int i = 0; i < counter; i++) {
                                    PageEntry e = readPageEntry(schemaVersion, readerY);
                                    snapshots.put(e.key, e);
                                    cache.put(e.id, e.key);
                                    sum += hashPageEntry(e, schemaVersion);
                                }
                                int remainder = readerY.readInt();
                                boolean atEof = readerY.read() == -1;
                                loadedY = remainder == sum && atEof;
                            }
                        }
                    } catch (IOException readerException) {
                        loadedY = false;
                    } finally {
                        if (readerY != null) {
                            StreamUtil.closeQuietly(readerY);
                        }
                    }
                    // On failure both maps are emptied and both files deleted, as in case 1.
                    if (!loadedY) {
                        snapshots.clear();
                        cache.clear();
                        dbY.baseFile.delete();
                        dbY.backupFile.delete();
                    }
                }
        }
    }

    @Override
    public void onPageUpdated(PageEntry oldPage, boolean removed) {
        this.dirty = true;
    }

    /**
     * Files before version 2 stored one long per entry, which is converted to metadata under the
     * key "exo_len"; version 2 stores full metadata.
     */
    public static PageEntry readPageEntry(int schemaVersion, DataInputStream in) throws IOException {
        int id = in.readInt();
        String key = in.readUTF();
        long extra;
        PageMetadataSource meta;
        PageMetadataBuilder builder;
        if (schemaVersion < 2) {
            extra = in.readLong();
            builder = new PageMetadataBuilder();
            builder.put(extra, "exo_len");
            meta = PageMetadataSource.EMPTY.withChanges(builder);
        } else {
            meta = AdSessionContext.readPageMetadata(in);
        }
        return new PageEntry(id, key, meta);
    }

    /**
     * Folds the id, the key hash and the metadata with multiplier 31. For example, id 1 with key
     * "a" (hashCode 97) gives 128, then 3968 plus the metadata hash under version 2. The version
     * passed must match the one the entry was read or written with.
     */
    public static int hashPageEntry(PageEntry e, int schemaVersion) {
        int h = e.id;
        h = h * 31 + e.key.hashCode();
        int value;
        if (schemaVersion < 2) {
            long length = PageLength.of(e.metadata);
            // Folds the long into an int by XOR-ing its high and low halves; for example, length 5
            // gives 5, so the result is 3973 in the example above.
            value = h * 31 + (int) (length ^ (length >>> 32));
        } else {
            value = h * 31 + e.metadata.hashCode();
        }
        return value;
    }

    private final void recordLength(long length) {
    }

    private final void recordLengthAlt(long length) {
    }

    @Override
    public void onPageRemoved(PageEntry page) {
        this.dirty = true;
    }

    @Override
    public void onEntryAdded(CacheEntry entry) {
        this.dirty = true;
    }

    @Override
    public void onEntryUpdated(CacheEntry oldEntry, boolean removed) {
        this.dirty = true;
    }

    /**
     * Same versioning as readPageEntry, but builds a CacheEntry from cache metadata.
     */
    public static CacheEntry readCacheEntry(int schemaVersion, DataInputStream in) throws IOException {
        int id = in.readInt();
        String key = in.readUTF();
        long extra;
        MetadataSource meta;
        MetadataBuilder builder;
        if (schemaVersion < 2) {
            extra = in.readLong();
            builder = new MetadataBuilder();
            builder.put(extra, "exo_len");
            meta = MetadataSource.EMPTY.withChanges(builder);
        } else {
            meta = AdSessionContext.readCacheMetadata(in);
        }
        return new CacheEntry(id, key, meta);
    }

    /**
     * Same formula as hashPageEntry but takes the length from cache metadata. For example, a
     * length of 2^32+1 folds to 0, because its high and low halves are both 1.
     */
    public static int hashCacheEntry(CacheEntry e, int schemaVersion) {
        int h = e.id;
        h = h * 31 + e.key.hashCode();
        int value;
        if (schemaVersion < 2) {
            long length = ContentLength.of(e.metadata);
            value = h * 31 + (int) (length ^ (length >>> 32));
        } else {
            value = h * 31 + e.metadata.hashCode();
        }
        return value;
    }
}
