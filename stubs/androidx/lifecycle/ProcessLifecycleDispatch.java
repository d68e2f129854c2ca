// Helper for ProcessLifecycleOwner's delayed pause: calls the owner's own pause/stop dispatch,
// which is internal to lifecycle-process and so not reachable from Kotlin code.
package androidx.lifecycle;

public final class ProcessLifecycleDispatch {
   private ProcessLifecycleDispatch() {
   }

   /** Sends ON_PAUSE when no activity is resumed, then ON_STOP when none is started either. */
   public static void dispatchPauseAndStop(ProcessLifecycleOwner owner) {
      owner.dispatchPauseIfNeeded$lifecycle_process();
      owner.dispatchStopIfNeeded$lifecycle_process();
   }
}
