package app.ui.collection

import androidx.lifecycle.ViewModel

/** View model of the collection screen; the screen keeps no state of its own in it yet. */
class CollectionViewModel : ViewModel()
