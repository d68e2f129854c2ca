package app.ui.favorite

import androidx.lifecycle.ViewModel

/** View model of the favourite videos screen; the screen keeps no state of its own in it yet. */
class FavoriteViewModel : ViewModel()
