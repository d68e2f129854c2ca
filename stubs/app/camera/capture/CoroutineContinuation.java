// Stand-in for CameraView's camera engine internals (com.otaliastudios.cameraview.engine, fields private in the served 2.7.2): only the members this app's code uses.
package app.camera.capture;

import android.hardware.Camera;
import cameraevents.CameraComponents;

// the legacy camera engine (Camera1Engine)
public class CoroutineContinuation extends CameraFragment2 {
    public Camera camera;
    public CameraComponents dispatcher;
    public float zoomValue;
    public float exposureCorrectionValue;

    public boolean applyZoom(Camera.Parameters parameters, float zoom) {
        if (!parameters.isZoomSupported()) return false;
        zoomValue = zoom;
        parameters.setZoom((int) (zoom * parameters.getMaxZoom()));
        return true;
    }

    public boolean applyExposureCorrection(Camera.Parameters parameters, float value) {
        int max = parameters.getMaxExposureCompensation();
        if (max == 0) return false;
        exposureCorrectionValue = value;
        parameters.setExposureCompensation((int) (value / parameters.getExposureCompensationStep()));
        return true;
    }

    // the value of DispatchRunnable kind 0; the legacy engine has no setting for it
    public boolean applyValue(Camera.Parameters parameters, float value) {
        return false;
    }
}
