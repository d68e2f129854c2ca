/*
 * Coroutine body that navigates from a fragment's activity to a given destination id with
 * arguments. Each run is made through create with a fresh continuation. invokeSuspend then runs to
 * completion without suspending: it rethrows a failed resume result, returns early when the
 * fragment has no activity, and otherwise copies the builder's flags into the navigation settings
 * before navigating.
 */
package app.ui.lifecycle;

import androidx.navigation.NavController;
import app.navigation.NavOptionsBuilder;
import app.navigation.NavOptionsSettings;

import kotlinx.coroutines.CoroutineScope;

import encoding.NavControllerProvider;
import encoding.ResultUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowFragmentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int containerId;
    public final Bundle args;
    public final Fragment fragment;

    public ShowFragmentTask(final int containerId, final Bundle args, final Fragment fragment, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.containerId = containerId;
        this.args = args;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ShowFragmentTask(this.containerId, this.args, this.fragment, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Builds a new instance bound to the given continuation and runs it at once, with Unit as
        // the resume value.
        return ((ShowFragmentTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object instance = Unit.INSTANCE;
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(result);
        // An exception thrown inside this block, from the controller lookup or the navigate call,
        // is printed and swallowed, so the coroutine still completes with Unit.
        try {
            final FragmentActivity activity = this.fragment.getActivity();
            // A fragment without an activity has nothing to navigate from, so the task ends at
            // once with Unit.
            if (activity == null) {
                return Unit.INSTANCE;
            }
            final NavController forActivity = NavControllerProvider.forActivity(activity);
            final int containerId = this.containerId;
            final Bundle args = this.args;
            final NavOptionsBuilder options = new NavOptionsBuilder();
            options.anim(new BaseCoroutineView(0));
            // copy the collected settings into the options being built
            final boolean launchSingleTop = options.launchSingleTop;
            final NavOptionsSettings navOptions = options.builder;
            navOptions.singleTop = launchSingleTop;
            navOptions.restoreState = options.restoreState;
            final int popUpToId = options.popUpToId;
            final boolean inclusive = options.inclusive;
            final boolean saveState = options.saveState;
            // The popUpTo target, its inclusiveness and its save-state flag are copied together,
            // so the built options pop exactly as the builder recorded.
            navOptions.popUpToId = popUpToId;
            navOptions.popUpToInclusive = inclusive;
            navOptions.popUpToSaveState = saveState;
            forActivity.navigate(containerId, args, navOptions.build());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return instance;
    }
}
