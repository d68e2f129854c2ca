/*
 * Applies an exposure correction to the legacy camera and reports the change to listeners when it
 * came from the user. The parameters are read, adjusted by the fragment, and written back only
 * when the fragment reports a change, so a false result means no write and no event.
 */
package app.camera.capture;

import cameraevents.CameraComponents;
import cameraevents.CameraLogger;
import cameraevents.ChangeEvent;

import android.graphics.PointF;
import android.hardware.Camera;

import com.otaliastudios.cameraview.CameraView;

public final class ExposureRunnable implements Runnable {
   public final float[] values;
   public final float exposure;
   public final PointF[] points;
   public final boolean fromUser;
   public final CoroutineContinuation camera;

   public ExposureRunnable(CoroutineContinuation camera, float exposure, boolean fromUser, float[] values, PointF[] points) {
      super();
      this.camera = camera;
      this.exposure = exposure;
      this.fromUser = fromUser;
      this.values = values;
      this.points = points;
   }

   @Override
   public final void run() {
      CoroutineContinuation fragment = this.camera;
      Camera.Parameters parameters = fragment.camera.getParameters();
      if (fragment.applyExposureCorrection(parameters, this.exposure)) {
         fragment.camera.setParameters(parameters);
         // Changes not made by the user are applied silently. A user change logs and posts a
         // ChangeEvent carrying the fragment's stored correction value, read after the apply call,
         // together with the values and points given to the constructor.
         if (this.fromUser) {
            CameraComponents dispatcher = fragment.dispatcher;
            Object[] objects = new Object[]{"dispatchOnExposureCorrectionChanged", fragment.exposureCorrectionValue};
            ((CameraLogger) dispatcher.logger).log(1, objects);
            CameraView listener = (CameraView) dispatcher.view;
            ChangeEvent runnable = new ChangeEvent(dispatcher, fragment.exposureCorrectionValue, values, points);
            listener.post(runnable);
         }
      }
   }
}
