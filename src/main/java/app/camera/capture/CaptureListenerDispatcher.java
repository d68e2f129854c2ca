/*
 * Relays camera2 capture-session callbacks to the listeners registered on a controller. Each
 * callback loops over camera.captureListeners in list order and passes the controller in place of
 * the session. A completed result is also stored on the controller before any listener runs.
 */
package app.camera.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.camera.listener.CaptureListener;

// Forwards capture session callbacks to the controller's registered listeners.
public final class CaptureListenerDispatcher extends CameraCaptureSession.CaptureCallback {
    public final CameraController camera;

    public CaptureListenerDispatcher(CameraController camera) {
        this.camera = camera;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // Stored before the loop, so a listener that reads camera.lastCaptureResult during its
        // callback already sees this frame's result.
        camera.lastCaptureResult = result;
        for (CaptureListener listener : camera.captureListeners) {
            listener.onCaptureCompleted(camera, request, result);
        }
    }

    @Override
    public final void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult result) {
        for (CaptureListener listener : camera.captureListeners) {
            listener.onCaptureProgressed(camera, request, result);
        }
    }

    @Override
    public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        for (CaptureListener listener : camera.captureListeners) {
            listener.onCaptureStarted(camera, request);
        }

    }
}
