// Stand-in for CameraView's internal camera callbacks and logger (package-private or private in the served 2.7.2): only the members this app's code uses.
package cameraevents;

import android.util.Log;

public class CameraLogger {
    // level 0 verbose, 1 info, 2 warning, 3 error
    public void log(int level, Object... data) {
        StringBuilder message = new StringBuilder();
        for (Object part : data) message.append(part).append(" ");
        // Unlike CameraView, this prints every level, with no minimum, under one fixed tag.
        Log.println(level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : level == 1 ? Log.INFO : Log.VERBOSE, "CameraView", message.toString().trim());
    }
}
