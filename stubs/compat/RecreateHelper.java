// Stand-in for the package-private internals of androidx.core's ActivityRecreator (not public API): only the
// members this app's code calls.
package compat;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflected ActivityThread members the relaunch path needs. None is looked up here, so callers take
 * the plain recreate() path.
 */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> threadClass = null;
    public static final Field mainThreadField = null;
    public static final Field tokenField = null;
    public static final Method stopMethodThreeArgs = null;
    public static final Method stopMethodTwoArgs = null;
    public static final Method relaunchMethod = null;

    private RecreateHelper() {
    }
}
