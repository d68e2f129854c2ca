package app.filter;

import base.Unit;

import com.veltelix.pirates.team.app.android.data.model.Filter;

import encoding.CoroutineLaunchers;
import encoding.ResultUtils;

import continuation.Resumable;

import flow.Collector;

import functions.TwoArgFunction;

import lambdas.SuspendLambdaBase;

/**
 * Runs when collection of the filters state starts. It only launches the list load in the view
 * model and returns, so the collector is not held up by loading.
 */
public final class FilterSelectionCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final Filter $filter;
    public final FilterViewModel $viewModel;

    public FilterSelectionCoroutine(FilterViewModel filterViewModel, Filter filter, Resumable continuation) {
        super(2, continuation);
        this.$viewModel = filterViewModel;
        this.$filter = filter;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new FilterSelectionCoroutine(this.$viewModel, this.$filter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy, so every start launches its own load.
        FilterSelectionCoroutine coroutine = (FilterSelectionCoroutine) create((Collector) obj, (Resumable) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in on resume is rethrown before any work is done.
        ResultUtils.throwOnFailure(obj);
        Filter filter = this.$filter;
        FilterViewModel filterViewModel = this.$viewModel;
        CoroutineLaunchers.launchInScope(filterViewModel, new FilterListLoader(filterViewModel, filter, null));
        return Unit.INSTANCE;
    }
}
