// Stand-in for CameraView's internal camera callbacks and logger (package-private or private in the served 2.7.2): only the members this app's code uses.
package cameraevents;

import android.graphics.PointF;

// Posted to tell the view's listeners of a zoom or exposure change; the view keeps its listeners private, so it tells nobody.
public class ChangeEvent implements Runnable {
    public final CameraComponents callbacks;
    public final float value;
    public final float[] bounds;
    public final PointF[] points;

    public ChangeEvent(CameraComponents callbacks, float value, PointF[] points) {
        this(callbacks, value, null, points);
    }

    public ChangeEvent(CameraComponents callbacks, float value, float[] bounds, PointF[] points) {
        this.callbacks = callbacks;
        this.value = value;
        this.bounds = bounds;
        this.points = points;
    }

    @Override
    public void run() {}
}
