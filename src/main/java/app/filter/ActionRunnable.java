/*
 * Runs one of 29 unrelated UI, ad, animation, playback and codec actions, chosen by the integer id
 * given at construction, so a single Runnable class can be posted to handlers and executors for
 * all of them. run() switches on actionId and casts target to the type that case expects, so each
 * id must be paired with an object of the matching type or the cast throws ClassCastException.
 * Most cases read or update shared fields on target, and several of them take the target's own
 * lock or semaphore. Any id not matched by cases 0 to 28, including negative ids, falls through to
 * the codec flush countdown in the default branch.
 */
package app.filter;

import app.ads.parser.AdSdkInitializer;

import adsdk.AdHolder;
import adsdk.AdPanel;
import adsdk.AdPlayer;
import adsdk.AdPlayerController;
import adsdk.AdTask;
import adsdk.Dismissable;
import adsdk.DurationStat;
import adsdk.FadeView;
import adsdk.PeriodicTaskRunner;
import adsdk.StatSender;
import adsdk.TimedStat;
import adsdk.ViewabilityTracker;
import adsdk.VisibilityChecker;
import adsdk.WebViewHolder;

import app.media.AnalyticsEventDispatcher;
import app.media.AnalyticsEventFactory;

import anim.LoadTask;
import com.airbnb.lottie.LottieListener;
import anim.ResultTask;
import com.airbnb.lottie.LottieResult;

import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.ui.PlayerView;

import kotlin.Lazy;

import codec.CodecCallback;

import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment;
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment;
import com.veltelix.pirates.team.app.android.ui.fragments.home.library.DetailLibraryFragment;
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelItemFragment;
import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.my.target.common.MyTargetContentProvider;

import encoding.FragmentUtilsKt;
import encoding.CoroutineLaunchersKt;
import encoding.DebugLog;
import encoding.ActivityHelperKt;

import compat.LifecycleCheckCallbacks;
import compat.RecreateHelper;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import events.EventController;
import events.EventDispatcher;

import kotlinx.coroutines.flow.StateFlow;

import java.io.ByteArrayInputStream;
import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Semaphore;

import loading.LoadingTask;
import loading.LoadingViewModel;

import playback.PlaybackSession;
import playback.PlaybackWatchdog;

import rating.StarsRatingView;

import reels.GuidelineFlagLoadTask;
import app.guideline.ColorRevealer;
import app.guideline.GuidelineFlagLoader;

import com.airbnb.lottie.LottieDrawable;

import reels.ReelsScrollTask;

import tasks.IndexedTask;

import textinput.ClearIconDelegate;
import textinput.PopupController;

public final class ActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    /**
     * The object is stored untyped; the matching run() case casts it to its concrete type.
     */
    public ActionRunnable(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                {
                    FilterFragment filterFragment = (FilterFragment) this.target;
                    FragmentUtilsKt.logFragmentEvent(filterFragment, "click_x_other_filter", null);
                    ActivityHelperKt.popBackStackSafely(filterFragment);
                    return;
                }
            case 1:
                {
                    GuidelineFragment guidelineFragment = (GuidelineFragment) this.target;
                    // Reads the current page from the view model's StateFlow; pages 0 to 2 each
                    // log their own back event, any other page logs nothing, and the fragment is
                    // popped in every case.
                    int page = ((Number) ((StateFlow) guidelineFragment.getGuidelineViewModel().getPage()).getValue()).intValue();
                    if (page == 0) {
                        FragmentUtilsKt.logFragmentEvent(guidelineFragment, "click_back_guideline1", null);
                    } else if (page == 1) {
                        FragmentUtilsKt.logFragmentEvent(guidelineFragment, "click_back_guideline2", null);
                    } else if (page == 2) {
                        FragmentUtilsKt.logFragmentEvent(guidelineFragment, "click_back_guideline3", null);
                    }
                    ActivityHelperKt.popBackStackSafely(guidelineFragment);
                    return;
                }
            case 2:
                ((ClearIconDelegate) this.target).setIconVisible(true);
                return;
            case 3:
                {
                    PopupController popupController = (PopupController) this.target;
                    // Reads the popup state once and uses that same value for the icon and for
                    // popupShown, so the two cannot disagree.
                    boolean popupShowing = popupController.autoCompleteView.isPopupShowing();
                    popupController.updateIcon(popupShowing);
                    popupController.popupShown = popupShowing;
                    return;
                }
            case 4:
                // inputFrame is private in TextInputLayout; it is the edit text's parent.
                ((View) ((TextInputLayout) this.target).getEditText().getParent()).requestLayout();
                return;
            case 5:
                Utils.closeQuietly((ByteArrayInputStream) this.target);
                return;
            case 6:
                {
                    LoadTask loadTask = (LoadTask) this.target;
                    Semaphore semaphore = loadTask.semaphore;
                    LottieDrawable renderer = loadTask.renderer;
                    if (renderer != null) {
                        try {
                            // The permit serialises setProgress with other users of this
                            // semaphore; if renderer is null the semaphore is not touched at all.
                            semaphore.acquire();
                            renderer.setProgress(loadTask.source.value());
                        } catch (InterruptedException e) {
                            // interrupted while waiting; the permit is still released below
                        } finally {
                            semaphore.release();
                        }
                    }
                    return;
                }
            case 7:
                {
                    ResultTask resultTask = (ResultTask) this.target;
                    LottieResult result = resultTask.result;
                    if (result != null) {
                        // A non-null value is treated as success and goes to the success
                        // listeners; a null value sends the result's exception to the failure
                        // listeners; a null result notifies nobody.
                        Object value = result.getValue();
                        if (value != null) {
                            synchronized (resultTask) {
                                LinkedHashSet successListeners = resultTask.successListeners;
                                // The listeners are copied into a new list before iterating, so a
                                // listener that adds or removes a listener from the set during
                                // onResult does not break the iteration.
                                for (Iterator it = new ArrayList<>(successListeners).iterator(); it.hasNext();) {
                                    ((LottieListener) it.next()).onResult(value);
                                }
                            }
                        } else {
                            Throwable th = result.getException();
                            synchronized (resultTask) {
                                LinkedHashSet failureListeners = resultTask.failureListeners;
                                ArrayList arrayList = new ArrayList<>(failureListeners);
                                // With no failure listener registered the exception is only logged
                                // as a warning, so it is not lost silently.
                                if (arrayList.isEmpty()) {
                                    Logger.warning("Lottie encountered an error but no failure listener was added:", th);
                                } else {
                                    for (Iterator it2 = arrayList.iterator(); it2.hasNext();) {
                                        ((LottieListener) it2.next()).onResult(th);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    DetailLibraryFragment detailLibraryFragment = (DetailLibraryFragment) this.target;
                    FragmentUtilsKt.logFragmentEvent(detailLibraryFragment, "click_back_my_video", null);
                    ActivityHelperKt.popBackStackSafely(detailLibraryFragment);
                    return;
                }
            case 9:
                {
                    AnalyticsEventDispatcher dispatcher = (AnalyticsEventDispatcher) this.target;
                    // The event is sent before listeners are released, so the listeners still
                    // receive it.
                    dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, new AnalyticsEventFactory(22));
                    dispatcher.listeners.release();
                    return;
                }
            case 10:
                {
                    PlaybackWatchdog watchdog = (PlaybackWatchdog) this.target;
                    // After 300000 ms (five minutes) the owner's session is flagged for reset and
                    // the counter restarts from zero; below that limit nothing changes.
                    if (watchdog.elapsedMs >= 300000L) {
                        ((PlaybackSession) watchdog.owner.target).resetRequested = true;
                        watchdog.elapsedMs = 0L;
                    }
                    return;
                }
            case 11:
                ((VisibilityChecker) this.target).check();
                return;
            case 12:
                {
                    WebView webView = ((WebViewHolder) this.target).webView;
                    if (webView != null) {
                        // destroy() failures are caught and logged, so one broken WebView does not
                        // take down the posting thread.
                        try {
                            webView.destroy();
                        } catch (Throwable th2) {
                            WebViewHolder.logError(th2);
                        }
                    }
                    return;
                }
            case 13:
                {
                    AdPanel adPanel = (AdPanel) this.target;
                    View[] viewArr = {adPanel.contentView};
                    FadeView controlsView = adPanel.controlsView;
                    // Fading runs only while the controls view is VISIBLE (value 0); a hidden or
                    // gone view is left alone.
                    if (controlsView.getVisibility() == 0) {
                        controlsView.fadeViews(0, viewArr);
                    }
                    return;
                }
            case 14:
                {
                    AdHolder adHolder = (AdHolder) this.target;
                    Dismissable pendingDialog = adHolder.pendingDialog;
                    if (pendingDialog != null) {
                        pendingDialog.dismiss(true);
                        // Clearing the reference after dismissing makes a second run of this
                        // action a no-op.
                        adHolder.pendingDialog = null;
                    }
                    return;
                }
            case 15:
                {
                    AdPlayerController controller = (AdPlayerController) this.target;
                    // The flag gates the resume and is cleared afterwards, so posting this action
                    // twice resumes and starts the player only once.
                    if (controller.pendingResume) {
                        controller.resume();
                        AdPlayer player = controller.player;
                        player.setActive(false);
                        player.start();
                        controller.pendingResume = false;
                    }
                    return;
                }
            case 16:
                {
                    PeriodicTaskRunner taskRunner = (PeriodicTaskRunner) this.target;
                    synchronized (taskRunner) {
                        Set taskSet = taskRunner.tasks.keySet();
                        // The task keys are snapshotted under the runner's lock, so a task that
                        // changes the map while it runs does not disturb the loop.
                        for (Iterator it = new ArrayList<>(taskSet).iterator(); it.hasNext();) {
                            Runnable runnable = (Runnable) it.next();
                            runnable.run();
                        }
                        // The next tick is scheduled only while tasks remain, so removing the last
                        // task ends the periodic loop after the current pass.
                        if (taskRunner.tasks.keySet().size() > 0) {
                            Handler handler = PeriodicTaskRunner.handler;
                            long intervalMs = taskRunner.intervalMs;
                            handler.postDelayed(taskRunner.tickRunnable, intervalMs);
                        }
                    }
                    return;
                }
            case 17:
                {
                    ViewabilityTracker tracker = (ViewabilityTracker) this.target;
                    // Seconds since tracking started; for example, 2500 ms gives 2.5.
                    float elapsedRealtime = (SystemClock.elapsedRealtime() - tracker.startTime) / 1000.0f;
                    Reference reference = tracker.viewRef;
                    double visiblePercent;
                    Context context;
                    View view;
                    // A cleared or missing view counts as 0% visible with no context, which leads
                    // to the reset-only branch further down.
                    if (reference != null && (view = (View) reference.get()) != null) {
                        visiblePercent = VisibilityChecker.visiblePercent(view);
                        context = view.getContext();
                    } else {
                        visiblePercent = 0.0d;
                        context = null;
                    }
                    ArrayList timedStats = tracker.timedStats;
                    ArrayList durationStats = tracker.durationStats;
                    if (!timedStats.isEmpty() || !durationStats.isEmpty()) {
                        if (context != null) {
                            ArrayList dueStats = new ArrayList<>();
                            // Timed stats are taken from the end of the list, and the loop stops
                            // at the first one whose time is still in the future, so the list must
                            // hold its earliest time at the end; any earlier stat placed behind a
                            // later one waits until that later one is due.
                            while (!timedStats.isEmpty()) {
                                int last = timedStats.size() - 1;
                                if (Float.compare(((TimedStat) timedStats.get(last)).time, elapsedRealtime) == 1) {
                                    break;
                                }
                                TimedStat timedStat = (TimedStat) timedStats.remove(last);
                                // Every due stat is removed, but it is sent only when the
                                // visibility state matches whenVisible. For example, threshold 50
                                // with 30% visible and whenVisible false is sent, while the same
                                // stat with whenVisible true is dropped.
                                boolean thresholdReached = timedStat.threshold <= visiblePercent;
                                if (thresholdReached && timedStat.whenVisible || !thresholdReached && !timedStat.whenVisible) {
                                    dueStats.add(timedStat);
                                }
                            }
                            Iterator it3 = durationStats.iterator();
                            while (it3.hasNext()) {
                                DurationStat durationStat = (DurationStat) it3.next();
                                int threshold = durationStat.threshold;
                                float startedAt = durationStat.startedAt;
                                boolean notStarted = startedAt < 0.0f;
                                // A duration stat resets whenever visibility falls below its
                                // threshold, starts its clock on the first visible tick, and fires
                                // once it has stayed visible for duration seconds. For example,
                                // threshold 50 and duration 1.0, at 60% visibility on ticks at 2.0
                                // s and 3.1 s, starts at 2.0 and fires at 3.1 because 1.1 is not
                                // less than 1.0.
                                if (visiblePercent < threshold) {
                                    durationStat.startedAt = -1.0f;
                                    continue;
                                }
                                if (notStarted) {
                                    durationStat.startedAt = elapsedRealtime;
                                    continue;
                                }
                                if (Float.compare(elapsedRealtime - startedAt, durationStat.duration) == -1) {
                                    continue;
                                }
                                if (durationStat.enabled) {
                                    dueStats.add(durationStat);
                                }
                                // A completed stat is removed even when it is disabled, so it is
                                // never evaluated again.
                                it3.remove();
                            }
                            if (!dueStats.isEmpty()) {
                                StatSender.send(context, dueStats);
                            }
                            return;
                        }
                        // With no context the visible-time clocks restart for all duration stats,
                        // while the timed stats stay queued.
                        Iterator it4 = durationStats.iterator();
                        while (it4.hasNext()) {
                            ((DurationStat) it4.next()).startedAt = -1.0f;
                        }
                    }
                    return;
                }
            case 18:
                ((EventController) this.target).setEnabled(false);
                return;
            case 19:
                ((EventDispatcher) this.target).dispatch();
                return;
            case 20:
                ((PlayerView) this.target).invalidate();
                return;
            case 21:
                {
                    // Resolving the lazy view model here makes sure it exists before the load
                    // coroutine is launched in its scope.
                    ColorRevealer viewModel = (ColorRevealer) ((Lazy) ((ReelItemFragment) this.target).viewModelLazy).getValue();
                    GuidelineFlagLoader guidelineFlagLoader = new GuidelineFlagLoader(viewModel);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GuidelineFlagLoadTask(guidelineFlagLoader, null));
                    return;
                }
            case 22:
                ((ReelsScrollTask) this.target).run();
                return;
            case 23:
                {
                    ContentProvider provider = (MyTargetContentProvider) this.target;
                    try {
                        Context context = provider.getContext();
                        // Flag 128 asks for application metadata so metaData is filled in.
                        // Initialisation is skipped only when the key holds exactly 0; a missing
                        // key or any other value proceeds, and lookup failures, including a
                        // missing metaData bundle or a non-Integer value, end in the catch block
                        // below.
                        Integer autoInitMode = (Integer) context.getPackageManager()
                                .getApplicationInfo(context.getPackageName(), 128).metaData
                                .get("com.my.target.autoInitMode");
                        if (autoInitMode != null && autoInitMode.intValue() == 0) {
                            return;
                        }
                        DebugLog.log("Start autoinitialization");
                        AdSdkInitializer.initialize(context);
                    } catch (Throwable e) {
                        DebugLog.log("Autoinitialization failed - " + e.getMessage());
                    }
                    return;
                }
            case 24:
                {
                    Activity activity = (Activity) this.target;
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 28 a plain recreate() is used; on older levels the code first
                        // tries a reflective path through the activity thread.
                        if (sdkInt >= 28) {
                            Class threadClass = RecreateHelper.threadClass;
                            activity.recreate();
                        } else {
                            Class threadClass = RecreateHelper.threadClass;
                            // On API 26 and 27 the reflective relaunch method is required, and on
                            // every older level one of the two stop-method variants must be
                            // present; otherwise the code goes straight to recreate().
                            boolean needsRelaunchCall = sdkInt == 26 || sdkInt == 27;
                            Method relaunchMethod = RecreateHelper.relaunchMethod;
                            // Try to relaunch through the activity thread; any failure falls back to recreate()
                            if ((!needsRelaunchCall || relaunchMethod != null)
                                    && (RecreateHelper.stopMethodTwoArgs != null || RecreateHelper.stopMethodThreeArgs != null)) {
                                try {
                                    // If the token or the activity thread is null, control drops
                                    // to the plain recreate() after the try block.
                                    Object token = RecreateHelper.tokenField.get(activity);
                                    if (token != null) {
                                        Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                        if (activityThread != null) {
                                            Application application = activity.getApplication();
                                            LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler mainHandler = RecreateHelper.mainHandler;
                                            // The callbacks are registered and a task for them is
                                            // posted before the relaunch, and task 4 is posted in
                                            // the finally block, so it is queued even if the
                                            // relaunch throws.
                                            mainHandler.post(new IndexedTask(3, callbacks, token));
                                            try {
                                                if (needsRelaunchCall) {
                                                    Integer configChanges = 0;
                                                    Boolean notPaused = Boolean.FALSE;
                                                    Boolean preserveWindow = notPaused;
                                                    relaunchMethod.invoke(activityThread, token, null, null, configChanges, notPaused, null, null, preserveWindow, notPaused);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                mainHandler.post(new IndexedTask(4, application, callbacks));
                                            }
                                            return;
                                        }
                                    }
                                } catch (Throwable e) {
                                    // handled by the plain recreate() below
                                }
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 25:
                ((AdTask) this.target).run();
                return;
            case 26:
                {
                    SoundFragment soundFragment = (SoundFragment) this.target;
                    FragmentUtilsKt.logFragmentEvent(soundFragment, "click_back_list_sounds", null);
                    ActivityHelperKt.popBackStackSafely(soundFragment);
                    return;
                }
            case 27:
                {
                    LoadingViewModel loadingViewModel = (LoadingViewModel) this.target;
                    CoroutineLaunchersKt.launchWithErrorHandler(loadingViewModel, new LoadingTask(loadingViewModel, null));
                    return;
                }
            case 28:
                {
                    StarsRatingView ratingView = (StarsRatingView) this.target;
                    // No bitmap is built until the star size is known and positive, and dirty
                    // stays true until a drawing completes.
                    if (ratingView.starSize > 0) {
                        int fullStars = (int) Math.floor(ratingView.rating);
                        // For a rating of 3.6 this gives 3 full stars and ceil(1.4) = 2 empty
                        // ones, and 0.6 >= 0.2 adds a partial star. For 3.1 the remainder 0.1 is
                        // below 0.2, so the fourth star is drawn as empty only.
                        int emptyStars = (int) Math.ceil(5.0f - ratingView.rating);
                        float rating = ratingView.rating;
                        float fullCount = fullStars;
                        boolean hasPartialStar = rating - fullCount >= 0.2f;
                        Bitmap.Config config;
                        try {
                            int starSize = ratingView.starSize;
                            // Five cells of star size plus padding. For example, size 40 and
                            // padding 8 give a 240 x 40 bitmap.
                            int width = (int) ((starSize + ratingView.starPadding) * 5.0f);
                            config = Bitmap.Config.ARGB_8888;
                            ratingView.ratingBitmap = Bitmap.createBitmap(width, starSize, config);
                        } catch (OutOfMemoryError e) {
                            // On OutOfMemoryError the method returns before drawing, leaving dirty
                            // set.
                            DebugLog.warn(null, "StarsRatingView: Unable to create rating bitmap because of OOME");
                            return;
                        }
                        Bitmap bitmap = ratingView.ratingBitmap;
                        Canvas canvas = new Canvas(bitmap);
                        int cellSize = ratingView.starSize;
                        Paint paint = StarsRatingView.paint;
                        paint.setColor(-552162);
                        canvas.drawPath(ratingView.buildStarsPath(cellSize / 2, 0, fullStars), paint);
                        int cellSize2 = ratingView.starSize;
                        // Empty stars start right after the full ones: with size 40, padding 8 and
                        // 3 full stars the offset is 144.
                        int emptyOffset = (int) ((cellSize2 + ratingView.starPadding) * fullCount);
                        paint.setColor(-3355444);
                        canvas.drawPath(ratingView.buildStarsPath(cellSize2 / 2, emptyOffset, emptyStars), paint);
                        if (hasPartialStar) {
                            int cellSize3 = ratingView.starSize;
                            double exactRating = ratingView.rating;
                            float fraction = (float) (exactRating - Math.floor(exactRating));
                            paint.setColor(-552162);
                            Path path = ratingView.buildStarsPath(cellSize3 / 2, 0, 1);
                            // The partial star is drawn whole into a narrower bitmap, which crops
                            // it to the fractional width, and is then painted over the first empty
                            // slot. With size 40 and fraction 0.6 that covers x 144 to 168.
                            float partialWidth = cellSize3 * fraction;
                            Rect rect = new Rect(emptyOffset, 0, (int) (emptyOffset + partialWidth), cellSize3);
                            Bitmap partialBitmap = Bitmap.createBitmap((int) partialWidth, cellSize3, config);
                            new Canvas(partialBitmap).drawPath(path, paint);
                            canvas.drawBitmap(partialBitmap, (Rect) null, rect, paint);
                        }
                        ratingView.invalidate();
                        ratingView.dirty = false;
                    }
                    return;
                }
            default:
                {
                    CodecCallback codecCallback = (CodecCallback) this.target;
                    synchronized (codecCallback.lock) {
                        if (!codecCallback.shutDown) {
                            // Each queued flush decrements the count and only the run that brings
                            // it to exactly zero flushes. For example, with two flushes queued the
                            // first run leaves 1 and does nothing, and the second reaches 0 and
                            // calls flushNow. Going below zero records an IllegalStateException
                            // instead, and after shutDown nothing happens.
                            long pending = codecCallback.pendingFlushCount - 1L;
                            codecCallback.pendingFlushCount = pending;
                            if (pending <= 0L) {
                                if (pending < 0L) {
                                    IllegalStateException illegalStateException = new IllegalStateException();
                                    synchronized (codecCallback.lock) {
                                        codecCallback.pendingException = illegalStateException;
                                    }
                                } else {
                                    codecCallback.flushNow();
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
