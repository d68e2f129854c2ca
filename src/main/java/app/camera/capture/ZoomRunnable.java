/*
 * Applies a zoom value to the legacy camera and reports the change to listeners when it came from
 * the user. The parameters are read, adjusted by the fragment, and written back only when the
 * fragment reports a change.
 */
package app.camera.capture;

import cameraevents.CameraComponents;
import cameraevents.CameraLogger;
import cameraevents.ChangeEvent;

import android.graphics.PointF;
import android.hardware.Camera;

import com.otaliastudios.cameraview.CameraView;

public final class ZoomRunnable implements Runnable {
   public final PointF[] points;
   public final float zoom;
   public final boolean fromUser;
   public final CoroutineContinuation camera;

   public ZoomRunnable(CoroutineContinuation camera, float zoom, boolean fromUser, PointF[] points) {
      super();
      this.camera = camera;
      this.zoom = zoom;
      this.fromUser = fromUser;
      this.points = points;
   }

   @Override
   public final void run() {
      CoroutineContinuation fragment = this.camera;
      Camera.Parameters parameters = fragment.camera.getParameters();
      if (fragment.applyZoom(parameters, this.zoom)) {
         fragment.camera.setParameters(parameters);
         // Changes not made by the user are applied silently. A user change logs and posts a
         // ChangeEvent with the fragment's stored zoom value, read after applyZoom, and the given
         // points.
         if (this.fromUser) {
            CameraComponents dispatcher = fragment.dispatcher;
            Object[] objects = new Object[]{"dispatchOnZoomChanged", fragment.zoomValue};
            ((CameraLogger) dispatcher.logger).log(1, objects);
            CameraView listener = (CameraView) dispatcher.view;
            ChangeEvent runnable = new ChangeEvent(dispatcher, fragment.zoomValue, points);
            listener.post(runnable);
         }
      }
   }
}
