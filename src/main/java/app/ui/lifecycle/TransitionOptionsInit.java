/*
 * Options initializer passed to NavOptionsFactory.create. It writes a fixed set of enter, exit,
 * pop-enter and pop-exit animations into the builder's settings, and sets the builder to pop back
 * to the destination given as transitionMode.
 */
package app.ui.lifecycle;

import app.navigation.AnimationBuilder;
import app.navigation.NavOptionsBuilder;
import app.navigation.NavOptionsSettings;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TransitionOptionsInit implements Function1
{
    public final int transitionMode;

    public TransitionOptionsInit(final int transitionMode) {
        this.transitionMode = transitionMode;
    }

    @Override
    public final Object invoke(final Object receiver) {
        final NavOptionsBuilder options = (NavOptionsBuilder)receiver;
        final AnimationBuilder builder = new AnimationBuilder();
        // Each animation is reset to -1 and then overwritten below, so only the fixed values reach
        // the settings.
        builder.enterAnim = -1;
        builder.exitAnim = -1;
        builder.popEnterAnim = -1;
        builder.popExitAnim = -1;
        // animation resource ids
        builder.enterAnim = 2130772021;
        builder.exitAnim = 2130772022;
        builder.popEnterAnim = 2130772020;
        builder.popExitAnim = 2130772023;
        final int enterAnim = builder.enterAnim;
        final NavOptionsSettings navOptions = options.builder;
        navOptions.enterAnim = enterAnim;
        navOptions.exitAnim = builder.exitAnim;
        navOptions.popEnterAnim = builder.popEnterAnim;
        navOptions.popExitAnim = builder.popExitAnim;
        // pop up to the given destination, inclusively, without saving state
        options.popUpToId = this.transitionMode;
        options.inclusive = false;
        options.inclusive = true;
        options.saveState = false;
        return Unit.INSTANCE;
    }
}
