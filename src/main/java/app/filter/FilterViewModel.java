/*
 * Holds the filter list as a StateFlow for the filter screen.
 */
package app.filter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.EmptyList;

import com.veltelix.pirates.team.app.android.data.model.Filter;

import app.config.ConfigRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FilterViewModel extends ViewModel {
    public final ConfigRepository repository;
    public final MutableStateFlow filtersFlow;
    public final StateFlow filtersState;

    public FilterViewModel(Filter filter, ConfigRepository repository) {
        this.repository = repository;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The backing flow and the shared state both start as an empty list until the loader
        // publishes data.
        this.filtersFlow = StateFlowKt.MutableStateFlow(emptyList);

        // Loads the filter list when the state is first collected
        FilterSelectionCoroutine onStart = new FilterSelectionCoroutine(this, filter, null);

        // WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last collector
        // leaves but keeps the last list. A later collector restarts the upstream, and onStart
        // then launches the load again.
        this.filtersState = FlowKt.stateIn(
                FlowKt.onStart(this.filtersFlow, onStart),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                emptyList
        );
    }
}
