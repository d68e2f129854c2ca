package app.ui.search

import androidx.lifecycle.ViewModel

/** View model of the search screen; the screen keeps no state of its own in it yet. */
class SearchViewModel : ViewModel()
