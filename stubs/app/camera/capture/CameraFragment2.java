// Stand-in for CameraView's camera engine internals (com.otaliastudios.cameraview.engine, fields private in the served 2.7.2): only the members this app's code uses.
package app.camera.capture;

import app.camera.size.PreviewSize;
import cameraevents.CameraLogger;
import com.otaliastudios.cameraview.video.VideoRecorder;

// the engine base (CameraBaseEngine)
public class CameraFragment2 {
    public static final CameraLogger LOG = new CameraLogger();

    public PreviewSize previewSize;
    public VideoRecorder videoRecorder;

    public boolean isTakingVideo() {
        return videoRecorder != null && videoRecorder.isRecording();
    }

    // the size the preview stream should use; the last one until a surface reports another
    public PreviewSize computePreviewSize() {
        return previewSize;
    }

    public void onPreviewStreamSizeChanged() {}

    public void runScheduledAction() {}
}
