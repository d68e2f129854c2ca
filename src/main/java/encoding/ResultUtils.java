package encoding;

/**
 * Helpers over Kotlin's internal Result representation, for code that resumes continuations by
 * hand: a failure is the boxed Result.Failure holding the exception.
 */
public final class ResultUtils {
   private ResultUtils() {
   }

   /** The value a continuation is resumed with to make it throw exception. */
   public static Object failure(Throwable exception) {
      // The result is the internal failure box and not a Result object. Pass it only to a
      // continuation resume or to throwOnFailure.
      return kotlin.ResultKt.createFailure(exception);
   }

   /** Same as failure. */
   public static Object wrapFailure(Throwable exception) {
      return kotlin.ResultKt.createFailure(exception);
   }

   /** Throws the exception held by result when it is a failure; does nothing otherwise. */
   public static void throwIfFailure(Object result) {
      // A success value passes through unchanged and nothing is thrown.
      kotlin.ResultKt.throwOnFailure(result);
   }

   /** Same as throwIfFailure. */
   public static void throwOnFailure(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
   }
}
