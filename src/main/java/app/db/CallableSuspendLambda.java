/*
 * Wraps a Callable as a two-argument suspend lambda, so blocking work can be passed where a
 * coroutine block is expected. invoke builds a fresh copy bound to the given continuation and runs
 * it at once. The callable runs synchronously inside invokeSuspend, with no suspension point.
 */
package app.db;

import encoding.ResultUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallableSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable callable;

    public CallableSuspendLambda(Callable callable, Continuation continuation) {
        super(2, continuation);
        this.callable = callable;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The first argument is dropped; only the callable is carried into the copy.
        return new CallableSuspendLambda(this.callable, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CallableSuspendLambda) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The resumed result goes through ResultUtils.throwIfFailure before the callable is
            // called.
            ResultUtils.throwIfFailure(result);
            return this.callable.call();
        } catch (Throwable thrown) {
            throw CallableSuspendLambda.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows whatever the callable threw, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
