/*
 * Receives the legacy camera's autofocus result for a kind-0 CameraTask. It cancels that task's
 * "focus end" timeout, reports focus end with the task's region and point, and may schedule a
 * focus reset.
 */
package app.camera.capture;

import actions.DeferredAction;

import app.task.MultiTaskCallable;

import gesture.FocusRegion;

import scheduling.Category;
import scheduling.ScheduledTask;
import scheduling.Scheduler;

import android.graphics.PointF;
import android.hardware.Camera;

public final class FocusCallback implements Camera.AutoFocusCallback {
   public final CameraTask owner;

   public FocusCallback(CameraTask owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onAutoFocus(boolean success, Camera camera) {
      CameraTask task = this.owner;
      CoroutineContinuation fragment = ((CoroutineContinuation) task.target);
      fragment.scheduler.cancel(0, "focus end");

      final CameraFragment2 fragment2 = (CoroutineContinuation) task.target;
      // Any earlier reset timer is dropped so that only the one scheduled below can fire.
      fragment2.scheduler.cancel(0, "focus reset");
      fragment2.dispatcher.dispatchFocusEnd((FocusRegion) task.arg1, success, (PointF) task.arg2);
      final long focusResetDelay = fragment2.autoFocusResetDelay;
      // A delay of 0 or Long.MAX_VALUE disables the reset. A delay of 3000 schedules it 3000 ms
      // later under the ENGINE category.
      if (focusResetDelay > 0L && focusResetDelay != Long.MAX_VALUE) {
         Scheduler scheduler = fragment2.scheduler;
         Category category = Category.ENGINE;
         final DeferredAction callback = new DeferredAction(this, 16);
         final ScheduledTask scheduledTask = new ScheduledTask(scheduler, category, callback, 1);
         final MultiTaskCallable callable = new MultiTaskCallable(scheduledTask, 6);
         scheduler.schedule(focusResetDelay, "focus reset", callable, true);
      }
   }
}
