/*
 * Supplies the FilterFragment's lazily created values and its button handlers, chosen by an
 * integer id. Ids 0 to 2 return the filter argument, a Koin ParametersHolder that wraps the
 * fragment's filter, and a new FilterAdapter. Id 3 closes the screen, and any other id finishes
 * the selection: it finds the first selected filter in the view model's state, logs it and hands
 * it back through navigateWithBundle.
 */
package app.filter;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import com.veltelix.pirates.team.app.android.data.model.Filter;
import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment;

import encoding.FragmentUtilsKt;
import encoding.ActivityHelperKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import org.koin.core.parameter.ParametersHolder;

import java.util.Iterator;

public final class FilterFragmentAction implements Function0 {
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
                Object[] filters = {(Filter) fragment.filterLazy.getValue()};
                // The filter is resolved through filterLazy, so reading it here also triggers that
                // lazy's own initialisation.
                return new ParametersHolder(ArraysKt.toList(filters), null);
            case 2:
                return new FilterAdapter(new SelectionCallback(fragment, 0));
            case 3:
                FragmentUtilsKt.logFragmentEvent(fragment, "click_x_other_filter", null);
                ActivityHelperKt.popBackStackSafely(fragment);
                return Unit.INSTANCE;
            default:
                Iterator iterator = ((Iterable) ((StateFlow) ((FilterViewModel) ((Lazy) fragment.viewModelLazy).getValue()).filtersState).getValue()).iterator();
                Filter selected = null;
                while (iterator.hasNext()) {
                    Filter candidate = (Filter) iterator.next();
                    if (candidate.getSelected()) {
                        selected = candidate;
                        break;
                    }
                }
                // Only the first selected filter counts; with none selected the event logs the
                // string "null" and a null parcelable is put under "filter".
                String filterId = selected != null ? selected.getId() : null;
                Pair[] entries = {new Pair("filter_types", String.valueOf(filterId))};
                FragmentUtilsKt.logFragmentEvent(fragment, "click_done_other_filter", MapsKt.hashMapOf(entries));
                Bundle bundle = new Bundle();
                bundle.putParcelable("filter", selected);
                ActivityHelperKt.navigateWithBundle(fragment, bundle, "filter_chosen");
                return Unit.INSTANCE;
        }
    }
}
