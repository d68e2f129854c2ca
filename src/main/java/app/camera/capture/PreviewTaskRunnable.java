/*
 * Posted work item that acts on the owning fragment according to kind. Kind 0 runs the owner's
 * scheduled action, 1 stops any active video recording, and every other value recomputes the
 * preview size and applies it only if it changed.
 */
package app.camera.capture;

import app.camera.size.PreviewSize;

// Runs one of the owner's posted actions, selected by kind.
public final class PreviewTaskRunnable implements Runnable {
    public final int kind;
    public final CameraFragment2 owner;

    public PreviewTaskRunnable(CameraFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {


        switch (kind) {
            case 0:
                owner.runScheduledAction();
                break;
            case 1:
                CameraFragment2.LOG.log(1, "stopVideo", "running. isTakingVideo?", owner.isTakingVideo());
                // The null check means a stop request that arrives after the recorder is gone does
                // nothing instead of failing.
                if (owner.videoRecorder != null) owner.videoRecorder.stop(false);
                break;
            default:
                PreviewSize newSize = owner.computePreviewSize();
                // Equal sizes produce only a log line, so repeated surface-change events with the
                // same computed size never call onPreviewStreamSizeChanged.
                if (!newSize.equals(owner.previewSize)) {
                    CameraFragment2.LOG.log(1, "onSurfaceChanged:", "Computed a new preview size. " +
                            "Calling onPreviewStreamSizeChanged().");
                    // Assigned before the callback, so the handler reads the new size from
                    // owner.previewSize.
                    owner.previewSize = newSize;
                    owner.onPreviewStreamSizeChanged();
                } else {
                    CameraFragment2.LOG.log(1, "onSurfaceChanged:", "The computed preview size is identical. No op.");
                }
                break;
        }
    }
}
