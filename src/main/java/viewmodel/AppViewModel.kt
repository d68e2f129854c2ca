package viewmodel

import androidx.lifecycle.ViewModel

/** Activity-wide view model registered in the Koin view model module; it holds no state of its own yet. */
class AppViewModel : ViewModel()
