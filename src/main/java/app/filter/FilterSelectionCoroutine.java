/*
 * A coroutine lambda used as the onStart action of FilterViewModel's state flow. Each time
 * collection starts it launches FilterListLoader in the view model's scope and returns at once, so
 * collection does not wait for the load to finish.
 */
package app.filter;

import kotlin.ResultKt;
import kotlin.Unit;

import com.veltelix.pirates.team.app.android.data.model.Filter;

import encoding.CoroutineLaunchersKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FilterSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Filter $filter;
    public final FilterViewModel $viewModel;

    public FilterSelectionCoroutine(FilterViewModel filterViewModel, Filter filter, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = filterViewModel;
        this.$filter = filter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterSelectionCoroutine(this.$viewModel, this.$filter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is created and run synchronously; it never suspends, so Unit is returned
        // directly.
        FilterSelectionCoroutine coroutine = (FilterSelectionCoroutine) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        Filter filter = this.$filter;
        FilterViewModel filterViewModel = this.$viewModel;
        CoroutineLaunchersKt.launchInLifecycleScope(filterViewModel, new FilterListLoader(filterViewModel, filter, null));
        return Unit.INSTANCE;
    }
}
