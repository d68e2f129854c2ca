// Stand-in for CameraView's internal camera callbacks and logger (package-private or private in the served 2.7.2): only the members this app's code uses.
package cameraevents;

// CameraView.CameraCallbacks: the view it reports to and its logger
public class CameraComponents {
    public Object logger = new CameraLogger();
    public Object view;
}
