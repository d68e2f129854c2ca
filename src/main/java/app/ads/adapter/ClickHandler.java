/*
 * Routes clicks from many unrelated views through one View.OnClickListener. The constructor stores
 * an integer selector and a target object, and onClick switches on the selector, casts the target
 * to the type that branch expects and acts on it. Selectors 0 to 13 cover ad screens (privacy,
 * in-app browser buttons, video pause and resume, the ad-choices menu, closing, a footer link,
 * player reset), track selection, hiding a frame, a picker toggle, sheet and alert dialogs,
 * releasing a resource and collapsing a toolbar action view. Any other value handles a navigation
 * menu item. Each branch reads and writes only its own target's fields.
 */
package app.ads.adapter;

import app.ads.parser.AdChoicesMenu;
import app.ads.parser.AdInfo2;
import ads.AdPlayerHolder;
import ads.AdPresenter;
import ads.AdPresenterState;
import ads.AdRenderer2;
import app.ads.parser.AdSdkInitializer;
import ads.AdVideoController;
import ads.AdVideoView;
import ads.AdViewHolder;
import ads.BannerLauncher;
import ads.EventTracker;
import app.ads.parser.PlayerComponent;
import ads.SlideUpdateListener;
import ads.ViewVisibility;

import trackui.CompanionBannerData;

import lifecycle.Releasable;

import app.ads.listener.AdEventListener;
import app.ads.adapter2.TaggedDispatcher;

import encoding.BannerLaunchUtil;
import encoding.DebugLog;

import cache.CacheFileNamer;

import callbacks.ListenerHolder;

import pool.MenuState;

import actionbar.ActionMenuHolder;

import media.TrackGroupId;
import media.TrackGroupInfo;
import media.TrackOverride;

import collect.IntLists;

import dialog.AlertHolder;

import menuview.MenuItemView;

import menu.MenuItemImpl;

import navigation.NavigationPresenter;

import sheet.SheetHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.datepicker.k_2;

import com.my.target.common.MyTargetActivity;

import java.util.ArrayList;
import java.util.HashMap;

// Shared click listener; the action is chosen by type and applied to target.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch of onClick: values 0 to 13 each have their own case, and every other
     * value falls to the navigation-menu default.
     */
    public final int type;
    /**
     * Object the chosen branch casts and acts on. Its runtime type must match that branch's cast,
     * or the first click throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing here ties target to type, so a wrong pairing only shows up when onClick runs.
     */
    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((PrivacyHost) this.target).host.showPrivacyActivity();
                return;
            case 1:
                ViewVisibility viewVisibility = (ViewVisibility) this.target;
                // The same handler serves both buttons of the browser view, so the clicked view
                // picks the action; a click on any other view does nothing.
                if (view == viewVisibility.closeButton) {
                    SlideUpdateListener slideUpdateListener = viewVisibility.listener;
                    if (slideUpdateListener != null) {
                        ((MyTargetActivity) ((ListenerHolder) slideUpdateListener).target).finish();
                        return;
                    }
                    return;
                } else {
                    if (view == viewVisibility.browserButton) {
                        String url = viewVisibility.webView.getUrl();
                        // An empty or null URL opens nothing.
                        if (!TextUtils.isEmpty(url)) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                // Starting an activity from a non-Activity context needs the
                                // platform's new-task flag, which is the value 268435456 added
                                // here.
                                if (!(viewVisibility.getContext() instanceof Activity)) {
                                    intent.addFlags(268435456);
                                }
                                viewVisibility.getContext().startActivity(intent);
                                return;
                            } catch (Throwable e) {
                                DebugLog.warn(null, "WebViewBrowser: Unable to open url " + url);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            case 2:
                AdVideoController adVideoController = (AdVideoController) this.target;
                // With no presenter the click does nothing. Neither started nor playing closes the
                // ad; playing pauses the tracker and the video, otherwise they resume.
                if (adVideoController.presenter != null) {
                    if (!adVideoController.isStarted() && !adVideoController.isPlaying()) {
                        ((AdPresenter) adVideoController.presenter).close();
                        return;
                    }
                    if (adVideoController.isPlaying()) {
                        AdPresenterState adPresenterState = ((AdPresenter) adVideoController.presenter).state;
                        adPresenterState.attach(((AdViewHolder) adPresenterState.videoView).getView().getContext());
                        adPresenterState.tracker.pause();
                        ((AdVideoView) adPresenterState.videoView).pause();
                        return;
                    }
                    // Reaching this point means the ad was started but is not playing, so tracking
                    // and video resume first.
                    AdPresenterState resumingState = ((AdPresenter) adVideoController.presenter).state;
                    resumingState.tracker.resume();
                    ViewGroup videoView = resumingState.videoView;
                    ((AdVideoView) videoView).resume();
                    // An ended video is reattached and rewound to position 0. One that had not
                    // ended goes through restart() on the state instead.
                    if (resumingState.ended) {
                        resumingState.attach(((AdViewHolder) videoView).getView().getContext());
                        ((AdVideoView) videoView).seekTo(0);
                        return;
                    } else {
                        resumingState.restart();
                        return;
                    }
                }
                return;
            case 3:
                BannerLauncher bannerLauncher = (BannerLauncher) this.target;
                AdInfo2 adInfo = bannerLauncher.info;
                // Without ad info or its menu state the click does nothing, and a click while the
                // ad-choices menu is already showing is also ignored.
                if (adInfo != null) {
                    MenuState menuState = adInfo.menuState;
                    if (menuState != null) {
                        AdChoicesMenu adChoicesMenu = bannerLauncher.menu;
                        if (adChoicesMenu == null || !adChoicesMenu.isShowing()) {
                            // The in-app menu is shown only when both the menu and the referenced
                            // activity are non-null. Otherwise the menu state's url is opened
                            // through BannerLaunchUtil.
                            Activity activity = (Activity) bannerLauncher.activityRef.get();
                            if (adChoicesMenu != null && activity != null) {
                                adChoicesMenu.show(activity);
                                return;
                            }
                            String menuUrl = (String) menuState.url;
                            BannerLaunchUtil.open(bannerLauncher.context, menuUrl, null, null, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                AdRenderer2 adRenderer2 = (AdRenderer2) this.target;
                AdPresenterState presenterState = adRenderer2.presenterState;
                // With no presenter state, only the listener call below runs.
                if (presenterState != null) {
                    ViewGroup videoView = presenterState.videoView;
                    ((AdVideoView) videoView).setVisible(true);
                    presenterState.attach(((AdViewHolder) videoView).getView().getContext());
                    // The closedByUser events are sent only if the presenter state had finished
                    // and the tracker holds events.
                    if (presenterState.finished) {
                        EventTracker eventTracker = presenterState.tracker;
                        if (!eventTracker.isEmpty()) {
                            AdSdkInitializer.sendEvents(eventTracker.context, eventTracker.events.get("closedByUser"));
                        }
                    }
                }
                // The listener hears about the close on every click of this button, whether or not
                // a presenter state existed.
                AdEventListener adEventListener = adRenderer2.listener;
                Context viewContext = view.getContext();
                adEventListener.notifyClosed(adRenderer2.adId, viewContext);
                return;
            case 5:
                Context context = (Context) this.target;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://target.my.com/"));
                    // As in the browser branch, a non-Activity context needs the new-task flag.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    context.startActivity(intent);
                    return;
                } catch (Throwable e) {
                    CacheFileNamer.appendAndLog(e, new StringBuilder("FooterView$GoToMyTargetClickListener: Error - "), null);
                    return;
                }
            case 6:
                PlayerComponent playerComponent = ((AdPlayerHolder) this.target).component;
                // Nothing happens until the holder has a component, and that component must be a
                // TaggedDispatcher.
                if (playerComponent != null) {
                    ((TaggedDispatcher) playerComponent).reset();
                    return;
                }
                return;
            case 7:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                CheckedTextView checkedTextView = trackSelectionView.d;
                HashMap hashMap = trackSelectionView.i;
                // The two fixed views d and f both clear every override and differ only in the
                // value written to n. Any other clicked view is treated as a track row.
                if (view == checkedTextView) {
                    trackSelectionView.n = true;
                    hashMap.clear();
                } else if (view == trackSelectionView.f) {
                    trackSelectionView.n = false;
                    hashMap.clear();
                } else {
                    trackSelectionView.n = false;
                    Object tag = view.getTag();
                    // getClass() throws NullPointerException for an untagged view, so each track
                    // row must carry a CompanionBannerData tag.
                    tag.getClass();
                    CompanionBannerData companionBannerData = (CompanionBannerData) tag;
                    TrackGroupInfo trackGroupInfo = companionBannerData.trackGroup;
                    TrackGroupId trackGroupId = trackGroupInfo.group;
                    TrackOverride trackOverride = (TrackOverride) hashMap.get(trackGroupId);
                    int trackIndex = companionBannerData.trackIndex;
                    // A group with no override gets one holding only the clicked track. Unless k
                    // is set, overrides of other groups are cleared first, so only one group stays
                    // overridden.
                    if (trackOverride == null) {
                        if (!trackSelectionView.k && hashMap.size() > 0) {
                            hashMap.clear();
                        }
                        hashMap.put(trackGroupId, new TrackOverride(trackGroupId, IntLists.singleton(trackIndex)));
                    } else {
                        // Example: a group's override is [0, 2] and several tracks are allowed.
                        // Clicking checked track 2 leaves [0]; clicking checked 0 then empties the
                        // list and drops the group. Clicking unchecked track 1 gives [0, 2, 1]
                        // when adaptive, or [1] otherwise. A checked click without multiSelect
                        // changes nothing.
                        ArrayList arrayList = new ArrayList(trackOverride.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        // Adaptive groups keep several tracks; otherwise a checked track may only be removed
                        // when more than one group can be overridden.
                        boolean adaptiveAllowed = trackSelectionView.j && trackGroupInfo.adaptiveSupported;
                        boolean multiSelect = adaptiveAllowed || (trackSelectionView.k && trackSelectionView.h.size() > 1);
                        if (isChecked && multiSelect) {
                            arrayList.remove(Integer.valueOf(trackIndex));
                            if (arrayList.isEmpty()) {
                                hashMap.remove(trackGroupId);
                            } else {
                                hashMap.put(trackGroupId, new TrackOverride(trackGroupId, arrayList));
                            }
                        } else if (!isChecked) {
                            if (adaptiveAllowed) {
                                arrayList.add(Integer.valueOf(trackIndex));
                                hashMap.put(trackGroupId, new TrackOverride(trackGroupId, arrayList));
                            } else {
                                hashMap.put(trackGroupId, new TrackOverride(trackGroupId, IntLists.singleton(trackIndex)));
                            }
                        }
                    }
                }
                trackSelectionView.a();
                return;
            case 8:
                ((FrameLayout) this.target).setVisibility(8);
                return;
            case 9:
                k_2 calendarPicker = (k_2) this.target;
                int selector = calendarPicker.g;
                // Values 2 and 1 swap. Any other value of g leaves the picker unchanged.
                if (selector == 2) {
                    calendarPicker.e(1);
                    return;
                } else {
                    if (selector == 1) {
                        calendarPicker.e(2);
                        return;
                    }
                    return;
                }
            case 10:
                SheetHolder sheetHolder = (SheetHolder) this.target;
                // Only a cancelable sheet that is showing reacts to the click.
                if (sheetHolder.cancelable && sheetHolder.isShowing()) {
                    // The theme's windowCloseOnTouchOutside is read once and cached, defaulting to
                    // true when the theme does not set it. recycle() returns the pooled
                    // TypedArray.
                    if (!sheetHolder.cancelOnTouchOutsideSet) {
                        TypedArray attributes = sheetHolder.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        sheetHolder.cancelOnTouchOutside = attributes.getBoolean(0, true);
                        attributes.recycle();
                        sheetHolder.cancelOnTouchOutsideSet = true;
                    }
                    if (sheetHolder.cancelOnTouchOutside) {
                        sheetHolder.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 11:
                AlertHolder alertHolder = (AlertHolder) this.target;
                // The button's stored Message is copied with Message.obtain because a Message can
                // be sent only once; this keeps the original ready for the next click. A view
                // matching no button sends nothing here.
                Message message = view == alertHolder.firstButton ? alertHolder.firstMessage : view == alertHolder.secondButton ? alertHolder.secondMessage : view == alertHolder.thirdButton ? alertHolder.thirdMessage : null;
                if (message != null) {
                    Message.obtain(message).sendToTarget();
                }
                // The message with what 1 and the dialog is posted after any button message, on
                // every click, including clicks on views that match no button.
                alertHolder.handler.obtainMessage(1, alertHolder.dialog).sendToTarget();
                return;
            case 12:
                ((Releasable) this.target).release();
                return;
            case 13:
                Toolbar toolbar = (Toolbar) this.target;
                // Without an ActionMenuHolder, or without a menu item in it, the click does
                // nothing.
                ActionMenuHolder actionMenuHolder = toolbar.N;
                MenuItemImpl menuItemImpl = actionMenuHolder == null ? null : actionMenuHolder.menuItem;
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                    return;
                }
                return;
            default:
                // The clicked view itself must be a MenuItemView. When the presenter's callback
                // returns false from performItemAction, the item is marked checked.
                MenuItemView menuItemView = (MenuItemView) view;
                NavigationPresenter navigationPresenter = (NavigationPresenter) this.target;
                MenuItemImpl itemData = menuItemView.getItemData();
                if (!navigationPresenter.itemCallback.performItemAction(itemData, navigationPresenter.menuBuilder, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
        }
    }
}
