package app.sound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigRepository
import com.veltelix.pirates.team.app.android.data.model.CountdownItem
import com.veltelix.pirates.team.app.android.data.model.CountdownSelector
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.data.model.TimeLimit
import com.veltelix.pirates.team.app.android.data.model.TimeLimitSelector
import com.veltelix.pirates.team.app.android.data.model.VideoRecordState
import encoding.launchInLifecycleScope
import encoding.launchWithErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/**
 * CameraViewModel holds the camera screen state: time limit and countdown
 * options, recording state, timer text, selected filter and sounds.
 */
class CameraViewModel(
	internal val cameraId: String,
	soundId: String,
	internal val repository: ConfigRepository,
) : ViewModel() {

	// ------------------ Time Limit Selection ------------------
	var updateJob: Job? = null
	/**
	 * WhileSubscribed() without a timeout stops sharing when the last collector leaves, so the
	 * next collector re-runs onStart; defaultTimeLimit runs only while no choice exists yet.
	 */
	private val _timeLimitSelectorsFlow =
		MutableStateFlow<List<TimeLimitSelector>>(emptyList())
	val timeLimitSelectors = _timeLimitSelectorsFlow
		.onStart { if (_timeLimitSelectorsFlow.value.isEmpty()) defaultTimeLimit() }
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

	// ------------------ Countdown Selection ------------------
	private val _countdownSelectorsFlow =
		MutableStateFlow<List<CountdownSelector>>(emptyList())
	/**
	 * The same restart rule applies; countdownDelay runs only while no choice exists yet.
	 */
	val countdownSelectors = _countdownSelectorsFlow
		.onStart { if (_countdownSelectorsFlow.value.isEmpty()) countdownDelay(this@CameraViewModel) }
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

	// ------------------ Record State -------------------------
	private val _recordState = MutableStateFlow(VideoRecordState.IDLE)
	val recordState = _recordState.asStateFlow()

	// Countdown seconds state (-1 = no countdown active)
	internal val _countdownSeconds = MutableStateFlow(-1)
	val countdownSeconds = _countdownSeconds.asStateFlow()

	internal val _timerText = MutableStateFlow<String>("")
	val timerText: StateFlow<String> = _timerText.asStateFlow()

	internal val _selectedFilterFlow = MutableStateFlow<Filter?>(null)
	val selectedFilter: StateFlow<Filter?> = _selectedFilterFlow.asStateFlow()

	/**
	 * The channel has no buffer: a send suspends until collected, and each action reaches only one
	 * collector.
	 */
	val actionChannel = Channel<Any>()
	val actionFlow = actionChannel.receiveAsFlow()

	internal val _selectedSoundFlow = MutableStateFlow<Sound?>(null)

	/**
	 * Selection matches by id, so a selected sound absent from the list, or a null selection,
	 * gives index -1.
	 */
	private val _soundsFlow = MutableStateFlow<List<Sound>>(emptyList())

	// Pair of the selected sound's index (-1 = none) and the sound list
	val sounds: StateFlow<Pair<Int, List<Sound>>> =
		combine(
			_selectedSoundFlow,
			_soundsFlow
		) { selected, list ->
			list.map { sound ->
				sound.copy(
					isSelected = sound.id == selected?.id
				)
			}
		}.map { list ->
			list.indexOfFirst { it.isSelected } to list
		}.stateIn(
			viewModelScope,
			SharingStarted.WhileSubscribed(),
			Pair(-1, emptyList())
		)

	// ------------------ Filters and sounds -------------------
	/**
	 * Raised while the camera screen builds the board view of a newly selected filter.
	 */
	val filterLoading = MutableStateFlow(false)

	internal val _filtersFlow = MutableStateFlow<List<Filter>>(emptyList())

	/**
	 * Pair of the selected filter's index in the list (-1 = none) and the filter list, each filter
	 * marked selected when its id matches the selected filter.
	 */
	val filters: StateFlow<Pair<Int, List<Filter>>> =
		combine(_selectedFilterFlow, _filtersFlow) { selected, list ->
			list.map { it.copy(selected = it.id == selected?.id) }
		}.map { list ->
			list.indexOfFirst { it.selected } to list
		}.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(-1, emptyList()))

	val selectedSound: StateFlow<Sound?> = _selectedSoundFlow.asStateFlow()

	/**
	 * Clears the timer text and cancels the running job.
	 */
	override fun onCleared() {
		// Only updateJob is cancelled here; other viewModelScope coroutines end with the scope.
		_timerText.value = ""
		updateJob?.cancel()
		updateJob = null
	}

	/***
	 * Starts the initial loading and selects the sound with [soundId].
	 */
	init {
		// This init runs after the property initializers above it, so every flow exists when
		// loading starts.
		launchWithErrorHandler {
			loadFilters(this@CameraViewModel)
		}
		launchInLifecycleScope {
			_soundsFlow.value = repository.getSounds()
			selectSoundById(this@CameraViewModel, soundId)
		}
	}

	/**
	 * Selects the default time limit (2M) after a short delay; until then collectors see the
	 * empty initial list.
	 */
	private suspend fun defaultTimeLimit() {
		delay(300)
		updateTimeLimitSelectors(TimeLimit._2M)
	}

	/**
	 * Selects filter; an equal value emits nothing.
	 */
	fun setSelectedFilter(filter: Filter?) {
		setSelectedFilter(this, filter)
	}

	/**
	 * Selects filter, as chosen in the filter list.
	 */
	fun updateFilter(filter: Filter) {
		setSelectedFilter(filter)
	}

	/**
	 * Selects sound, or clears the selection with null; an equal value emits nothing.
	 */
	fun setSelectedSound(sound: Sound?) {
		setSelectedSound(this, sound)
	}

	/**
	 * Updates the recording state.
	 */
	fun setRecordState(state: VideoRecordState) {
		_recordState.value = state
	}

	/**
	 * Marks [countdownItem] as the selected countdown option.
	 */
	fun updateCountdownSelectors(countdownItem: CountdownItem) {
		// Rebuilt from all entries, so exactly one option is selected, in enum order.
		val list = CountdownItem.entries.map {
			CountdownSelector(
				countDownItem = it,
				isSelected = it == countdownItem
			)
		}
		_countdownSelectorsFlow.value = list
	}

	/**
	 * Marks [timeLimit] as the selected time limit option.
	 */
	fun updateTimeLimitSelectors(timeLimit: TimeLimit) {
		// Same rule: one selected entry, listed in enum order.
		val list = TimeLimit.entries.map {
			TimeLimitSelector(
				timeLimit = it,
				selected = it == timeLimit
			)
		}
		_timeLimitSelectorsFlow.value = list
	}
}
