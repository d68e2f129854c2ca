/*
 * Applies one float setting on one of two camera paths, chosen by kind: a nonzero kind uses the
 * controller's request builder, and zero uses legacy Camera.Parameters.
 */
package app.camera.capture;

import android.hardware.Camera;

public final class DispatchRunnable implements Runnable {
   public final CameraFragment2 target;
   public final float value;
   public final int kind;

   public DispatchRunnable(CameraFragment2 target, float value, int kind) {
      super();
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      if (kind != 0) {
         CameraController controller = ((CameraController) this.target);
         // The camera is updated only when the apply call returns true; false leaves it untouched.
         if (controller.applyRequestValue(controller.requestBuilder, this.value)) {
            controller.applyRequest(true);
         }
      } else {
         CoroutineContinuation fragment = (CoroutineContinuation) this.target;
         Camera.Parameters parameters = fragment.camera.getParameters();
         if (fragment.applyValue(parameters, this.value)) {
            fragment.camera.setParameters(parameters);
         }
      }

   }
}
