package app.filter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import collections.EmptyListValue;

import com.veltelix.pirates.team.app.android.data.model.Filter;

import data.FilterRepository;

import flow.MutableState;
import flow.OnStartFlow;
import flow.SharedState;
import flow.StartPolicy;
import flow.StateFlows;

public final class FilterViewModel extends ViewModel {
    public final FilterRepository repository;
    public final MutableState filtersFlow;
    public final SharedState filtersState;

    public FilterViewModel(Filter filter, FilterRepository repository) {
        this.repository = repository;
        EmptyListValue emptyList = EmptyListValue.INSTANCE;
        // Starts as an empty list, so collectors see nothing until the load fills it.
        this.filtersFlow = StateFlows.create(emptyList);

        // Loads the filter list when the state is first collected
        FilterSelectionCoroutine onStart = new FilterSelectionCoroutine(this, filter, null);

        // The shared state starts from the same empty list and lives in the view model scope, so
        // it stops when the view model is cleared.
        this.filtersState = StateFlows.stateIn(
                new OnStartFlow(onStart, this.filtersFlow),
                ViewModelKt.getViewModelScope(this),
                StartPolicy.defaultPolicy(),
                emptyList
        );
    }
}
