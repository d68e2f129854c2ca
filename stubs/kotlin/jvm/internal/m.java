// Stand-in for the R8-renamed kotlin.jvm.internal.Intrinsics member this app's code calls (the stack-trace trim
// sanitizeStackTrace(Throwable, String) is package-private in the served stdlib): drops the frames up to and including
// the last frame of the named class.
package kotlin.jvm.internal;

import java.util.Arrays;

public class m {
    public static <T extends Throwable> T h(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIntrinsic = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, stackTrace.length));
        return throwable;
    }
}
