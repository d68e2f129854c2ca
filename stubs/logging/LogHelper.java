// Stand-in for the myTarget SDK's internal log helper (not served): only the member this app's code calls; the
// message and the throwable go to the SDK's debug log.
package logging;

import encoding.DebugLog;

public final class LogHelper {
    private LogHelper() {
    }

    public static void logWithCause(Throwable cause, StringBuilder message, String tag) {
        message.append(cause);
        DebugLog.log(tag, message.toString());
    }
}
