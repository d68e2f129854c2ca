package app.filter;

import android.os.Bundle;

import base.LazyValue;
import base.NamedEntry;
import base.Unit;

import app.collections.ArrayUtils;
import app.collections.MapUtils;

import com.veltelix.pirates.team.app.android.data.model.Filter;
import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment;

import common.Analytics;
import common.NavigationUtils;

import flow.MutableState;

import functions.NoArgFunction;

import inject.ParameterList;

import java.util.Iterator;

/**
 * One class serves several fragment actions. actionId picks the branch, and the target is always
 * the fragment.
 */
public final class FilterFragmentAction implements NoArgFunction {
    public final int actionId;
    public final FilterFragment fragment;

    public FilterFragmentAction(FilterFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FilterFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                return ((FilterFragmentArgs) fragment.argsLazy.getValue()).filter;
            case 1:
                // The only injected parameter is the filter taken from the fragment's arguments.
                Object[] filters = {(Filter) fragment.filterLazy.getValue()};
                return new ParameterList(ArrayUtils.toList(filters), 2);
            case 2:
                return new FilterAdapter(new SelectionCallback(fragment, 0));
            case 3:
                Analytics.logFragmentEvent(fragment, "click_x_other_filter", null);
                NavigationUtils.popBackStackSafely(fragment);
                return Unit.INSTANCE;
            // Any id other than 0 to 3 runs this done branch.
            default:
                // Only the first selected filter is returned. With none selected, a null filter is
                // put in the result.
                Iterator iterator = ((Iterable) ((MutableState) ((FilterViewModel) ((LazyValue) fragment.viewModelLazy).getValue()).filtersState.flow).getValue()).iterator();
                Filter selected = null;
                while (iterator.hasNext()) {
                    Filter candidate = (Filter) iterator.next();
                    if (candidate.getSelected()) {
                        selected = candidate;
                        break;
                    }
                }
                // String.valueOf on a null id logs the text "null" rather than throwing.
                String filterId = selected != null ? selected.getId() : null;
                NamedEntry[] entries = {new NamedEntry("filter_types", String.valueOf(filterId))};
                Analytics.logFragmentEvent(fragment, "click_done_other_filter", MapUtils.mapOf(entries));
                Bundle bundle = new Bundle();
                bundle.putParcelable("filter", selected);
                NavigationUtils.setFragmentResult(bundle, fragment, "filter_chosen");
                return Unit.INSTANCE;
        }
    }
}
