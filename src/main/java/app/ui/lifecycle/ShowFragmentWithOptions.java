/*
 * Coroutine body that navigates from a fragment's activity to one fixed destination id with the
 * stored arguments. Its options come from TransitionOptionsInit, which applies fixed animations
 * and pops inclusively up to the id held in transitionMode. It never suspends, and failures during
 * navigation are printed rather than thrown.
 */
package app.ui.lifecycle;

import kotlinx.coroutines.CoroutineScope;

import encoding.NavControllerProvider;
import encoding.NavOptionsFactory;
import encoding.ResultUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowFragmentWithOptions extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Fragment fragment;
    public final Bundle args;
    public final int transitionMode;

    public ShowFragmentWithOptions(final int transitionMode, final Bundle args, final Fragment fragment, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.args = args;
        this.transitionMode = transitionMode;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ShowFragmentWithOptions(this.transitionMode, this.args, this.fragment, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Each invoke makes a fresh copy bound to the given continuation and runs it immediately
        // with Unit.
        return ((ShowFragmentWithOptions)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object instance = Unit.INSTANCE;
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(result);
        try {
            final FragmentActivity activity = this.fragment.getActivity();
            // Without an attached activity there is no navigation controller to reach, so the task
            // returns Unit.
            if (activity == null) {
                return Unit.INSTANCE;
            }
            // An exception from the controller lookup or the navigate call falls to the catch
            // below and is only printed.
            NavControllerProvider.forActivity(activity).navigate(2131362050, this.args, NavOptionsFactory.create(new TransitionOptionsInit(this.transitionMode)));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return instance;
    }
}
