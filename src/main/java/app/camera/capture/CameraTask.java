/*
 * Runs one of six jobs on a thread, chosen by kind: 0 starts legacy-camera autofocus, 1 starts
 * focus through a controller task, 2 fills an ad adapter description, 3 forwards an event, 4
 * closes a popup and opens a submenu item, and any other value stores worker progress. The four
 * Object fields hold the inputs for that branch and are cast inside run(), so whoever creates the
 * task must pass types that match its kind. Kind 0 shares its target's scheduler with
 * FocusCallback, which cancels the "focus end" timer set here.
 */
package app.camera.capture;

import actions.DeferredAction;

import app.tasks.ActionAdapter;

import encoding.AdSlotInfo;
import encoding.ArrayGrowth;
import encoding.ChartboostAdAdapter;
import encoding.LibraryVersionSource;
import encoding.LocaleSet;
import encoding.LocaleSetFactory;
import encoding.ProviderInfo;

import requests.AdRequestHolder;

import splash.SplashAdWrapper;

import app.db.AppDatabase;

import app.holder.ItemViewBinding;
import app.holder.WorkProgress;
import app.holder.WorkSpec;

import app.task.MultiTaskCallable;

import areas.AreaCalculator;
import builders.TaskBuilder;
import cameraevents.CameraComponents;
import cameraevents.CameraException;
import cameraevents.CameraLogger;
import dao.WorkProgressDao;
import events.EventNotifier;
import focusing.FocusTask;
import futures.Completer;
import gesture.FocusRegion;
import languages.LanguageTags;
import localization.LocaleListImpl;
import localization.LocaleListWrapper;
import menu.MenuItemEntry;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuPopup;
import menu.PopupEntry;
import metering.MeteringArea;
import notify.FocusDispatch;
import params.CameraParams;
import progress.WorkerWrapper;
import scheduling.Scheduler;
import sizes.PreviewSize;

import android.content.res.Resources;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.LocaleList;

import androidx.work.Logger;
import androidx.work.h_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.internal.Preconditions;
import com.otaliastudios.cameraview.CameraView;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;

   /**
    * General constructor, used for kind 0, 3, 4 and any other kind. The second parameter goes to
    * arg3 and kind comes last, so new CameraTask(t, a, b, c, 3) stores a in arg3, b in arg1 and c
    * in arg2.
    */
   public CameraTask(Object target, Object arg3, Object arg1, Object arg2, int kind) {
      this.kind = kind;
      this.target = target;
      this.arg3 = arg3;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   public CameraTask(CameraController target, FocusRegion arg1, PointF arg2, AreaCalculator arg3) {
      this.kind = 1;
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   /**
    * Kind 2 constructor: target holds the adapter string, which run() copies into the built
    * adapter's dependencies field.
    */
   public CameraTask(LibraryVersionSource arg3, ActionAdapter arg1, AdSlotInfo arg2, String target) {
      this.kind = 2;
      this.arg3 = arg3;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      if (kind == 0) {
         CoroutineContinuation fragment = (CoroutineContinuation) this.target;
         // Without autofocus support nothing is dispatched or scheduled, so listeners never see a
         // focus start.
         if (!fragment.options.autoFocusSupported) {
            return;
         }

         Object defaultArea = MeteringArea.DEFAULT;
         PreviewSize previewSize = new PreviewSize(fragment.previewStreamSize.width, fragment.previewStreamSize.height);
         CameraParams cameraParams = fragment.cameraParams;
         MeteringArea defaultMeteringArea = new MeteringArea(cameraParams, previewSize);
         // Maps the requested area into camera coordinates, using a metering area built from the
         // camera params and the current preview stream size.
         AreaCalculator pointFToViewPoint = ((AreaCalculator) this.arg3).transform(defaultMeteringArea);
         Camera.Parameters parameters = fragment.camera.getParameters();
         int maxNumFocusAreas = parameters.getMaxNumFocusAreas();
         int maxNumMeteringAreas = parameters.getMaxNumMeteringAreas();
         // Areas are set only when the device reports a positive limit, and toAreas receives that
         // limit as its count; a limit of 0 leaves those areas untouched.
         if (maxNumFocusAreas > 0) {
            parameters.setFocusAreas(pointFToViewPoint.toAreas(maxNumFocusAreas, defaultMeteringArea));
         }

         if (maxNumMeteringAreas > 0) {
            parameters.setMeteringAreas(pointFToViewPoint.toAreas(maxNumMeteringAreas, defaultMeteringArea));
         }

         parameters.setFocusMode("auto");

         // A rejected parameter set is logged and rethrown as CameraException, so no focus start
         // is dispatched and no timer is scheduled.
         try {
            fragment.camera.setParameters(parameters);
         } catch (RuntimeException e) {
            CameraFragment2.LOG.log(3, new Object[]{"startAutoFocus:", "Failed to set camera parameters"});
            throw new CameraException(e, 0);
         }

         CameraComponents dispatcher = fragment.dispatcher;
         Object[] args = new Object[]{"dispatchOnFocusStart", (FocusRegion) this.arg1, (PointF) this.arg2};
         ((CameraLogger) dispatcher.logger).log(1, args);
         CameraView listener = (CameraView) dispatcher.view;
         FocusDispatch runnable = new FocusDispatch(dispatcher, (PointF) this.arg2, (FocusRegion) this.arg1);
         // Listener notification is posted through the view's l_2, so it runs later on that queue
         // rather than inside this task.
         listener.l_2.post(runnable);
         Scheduler scheduler = fragment.scheduler;
         // Cancelling first keeps only one "focus end" timer. The new one fires after 2500 ms
         // unless FocusCallback cancels it when autofocus reports back.
         scheduler.cancel(0, "focus end");
         DeferredAction delayed = new DeferredAction(this, 15);
         MultiTaskCallable sch = new MultiTaskCallable(delayed, 6);
         scheduler.schedule(2500L, "focus end", sch, true);

         try {
            // A failing autoFocus call is only logged, and the "focus end" timer scheduled above
            // stays pending.
            fragment.camera.autoFocus(new FocusCallback(this));
            return;
         } catch (RuntimeException e) {
            Object[] details = new Object[]{"startAutoFocus:", "Error calling autoFocus", e};
            CameraFragment2.LOG.log(3, details);
            return;
         }
      } else if (kind == 1) {
         CameraController controller = (CameraController) this.target;
         if (!controller.options.autoFocusSupported) {
            return;
         }

         Object[] paramObject = new Object[]{"dispatchOnFocusStart", (FocusRegion) this.arg1, (PointF) this.arg2};
         ((CameraLogger) controller.dispatcher.logger).log(1, paramObject);
         CameraView cameraView = (CameraView) controller.dispatcher.view;
         FocusDispatch focusDispatch = new FocusDispatch(controller.dispatcher, (PointF) this.arg2, (FocusRegion) this.arg1);
         cameraView.l_2.post(focusDispatch);
         // Unlike kind 0, focus runs as a task on the controller with a 5000 ms timeout. The
         // callback is attached after start and receives both this task and the focus task.
         FocusTask focusTask = controller.createFocusTask((AreaCalculator) this.arg3);
         TaskBuilder builder = new TaskBuilder(0);
         builder.timeoutMillis = 5000L;
         builder.task = focusTask;
         builder.start(controller);
         builder.addCallback(new AdChoicesOption(2, this, focusTask));
      } else if (kind != 2) {
         // Any kind outside 0 to 4 falls through to the progress update in the innermost branch.
         if (kind != 3) {
            if (kind != 4) {
               Completer completer = (Completer) this.arg2;
               UUID id = (UUID) this.arg3;
               String idString = id.toString();
               Logger logger = Logger.get();
               String tag = WorkerWrapper.TAG;
               String idText = String.valueOf(id);
               h_2 progressData = (h_2) this.arg1;
               logger.a(tag, "Updating progress for " + idText + " (" + progressData + ")");
               WorkerWrapper updater = (WorkerWrapper) this.target;
               AppDatabase database = updater.workDatabase;
               WorkDatabase workDatabase = updater.workDatabase;
               // The outer transaction is ended in the finally below and commits only if
               // setTransactionSuccessful is reached, so an exception rolls back the progress
               // insert.
               database.beginTransaction();

               try {
                  WorkSpec workSpec = workDatabase.u().getWorkSpec(idString);
                  // The exception is caught below and delivered to the completer rather than
                  // escaping run().
                  if (workSpec == null) {
                     throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                  }

                  // Only state 2 stores progress. Any other state logs the not-running warning and
                  // still completes the future with null.
                  if (workSpec.state == 2) {
                     WorkProgress progress = new WorkProgress(idString, progressData);
                     ItemViewBinding dao = workDatabase.t();
                     database = (WorkDatabase_Impl) dao.database;
                     database.assertTransactionAllowed();
                     // The insert runs in a nested transaction on the DAO's database, which its
                     // own finally always ends.
                     database.beginTransaction();

                     try {
                        ((WorkProgressDao) dao.insertionAdapter).insert(progress);
                        database.setTransactionSuccessful();
                     } finally {
                        database.endTransaction();
                     }
                  } else {
                     Logger warningLogger = Logger.get();
                     String warningTag = WorkerWrapper.TAG;
                     StringBuilder sb = new StringBuilder();
                     sb.append("Ignoring setProgressAsync(...). WorkSpec (");
                     sb.append(idString);
                     sb.append(") is not in a RUNNING state.");
                     warningLogger.g(warningTag, sb.toString());
                  }

                  // The future is set before the outer commit, so a waiter may resume before the
                  // transaction ends.
                  completer.set(null);
                  workDatabase.setTransactionSuccessful();
               } catch (Throwable error) {
                  Logger errorLogger = Logger.get();
                  String errorTag = WorkerWrapper.TAG;
                  errorLogger.c(errorTag, "Error updating Worker progress", error);
                  completer.setException(error);
               } finally {
                  workDatabase.endTransaction();
               }
            } else {
               PopupEntry entry = (PopupEntry) this.arg3;
               // A null entry skips the close. The closing flag is true only while close(false)
               // runs.
               if (entry != null) {
                  SplashAdWrapper wrapper = (SplashAdWrapper) this.target;
                  ((MenuPopup) wrapper.popup).closing = true;
                  entry.menu.close(false);
                  ((MenuPopup) wrapper.popup).closing = false;
               }

               MenuItemEntry item = (MenuItemEntry) this.arg1;
               // The item action runs only for an enabled item that has a submenu, with flag value
               // 4.
               if (item.isEnabled() && item.hasSubMenu()) {
                  ((MenuBuilder) this.arg2).performItemAction(item, null, 4);
               }
            }
         } else {
            EventNotifier notifier = (EventNotifier) this.target;
            AtomicInteger pendingEvents = (AtomicInteger) this.arg3;
            // The logged count still includes this event. It is decremented only after dispatch
            // returns, so if dispatch throws the count stays raised.
            EventNotifier.LOG.log(0, new Object[]{notifier.name, "Notify was called. Executing. pendingEvents:", pendingEvents.intValue()});
            notifier.dispatch(this.arg2, (String) this.arg1);
            pendingEvents.decrementAndGet();
         }
      } else {
         LibraryVersionSource source = (LibraryVersionSource) this.arg3;
         ActionAdapter action = (ActionAdapter) this.arg1;
         AdSlotInfo slot = (AdSlotInfo) this.arg2;
         String adapter = (String) this.target;
         ((AdRequestHolder) action.requestHolder).slot = slot;
         // The network defaults to "NA" and is replaced only by a provider name that is non-null
         // and non-empty.
         String network = "NA";
         ProviderInfo listener = (ProviderInfo) ((AdRequestHolder) action.requestHolder).provider;
         if (listener != null) {
            String providerName = listener.name;
            if (providerName != null && !providerName.isEmpty()) {
               network = Preconditions.checkNotNull(providerName);
            }
         }

         // Build the common ad adapter
         ChartboostAdAdapter commonAdAdapter = new ChartboostAdAdapter();
         commonAdAdapter.root = source.root;
         commonAdAdapter.frame = source.frame;
         LocaleSet locales;
         // The system locale tags are collected once and cached
         synchronized (LibraryVersionSource.class) {
            locales = LibraryVersionSource.locales;
            if (locales == null) {
               LocaleList systemLocales = Resources.getSystem().getConfiguration().getLocales();
               Object emptyList = LocaleListWrapper.EMPTY;
               LocaleListImpl localeListImpl = new LocaleListImpl(systemLocales);
               LocaleListWrapper wrapper = new LocaleListWrapper(localeListImpl);
               Object[] tags = new Object[4];
               int index = 0;
               int count = 0;
               // The tags array starts with 4 slots and grows through ArrayGrowth when full. With
               // 5 locales, the fifth gives newCount 5, which exceeds length 4, so the array is
               // expanded before storing.
               while (index < wrapper.size()) {
                  String languageTag = LanguageTags.toTag(wrapper.get(index));
                  int newCount = count + 1;
                  int length = tags.length;
                  if (length < newCount) {
                     tags = Arrays.copyOf(tags, ArrayGrowth.expandedCapacity(length, newCount));
                  }
                  tags[count] = languageTag;
                  index++;
                  count = newCount;
               }
               locales = LocaleSetFactory.create(count, tags);
               LibraryVersionSource.locales = locales;
            }
         }
         commonAdAdapter.handler = locales;
         commonAdAdapter.executor = Boolean.TRUE;
         commonAdAdapter.adConfig = network;
         commonAdAdapter.dependencies = adapter;
         // The version comes from versionTask when it completed successfully, otherwise from
         // versionFallback.
         commonAdAdapter.adapter = source.versionTask.isSuccessful() ? (String) source.versionTask.getResult() : source.versionFallback.getVersion();
         commonAdAdapter.settings = 10;
         commonAdAdapter.loader = source.loader;

         action.commonAdapter = commonAdAdapter;
         // The adapter is attached to the action before the provider logs it, so the logged action
         // carries it.
         source.provider.log(action);
      }
   }
}
