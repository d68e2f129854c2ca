package app.ui.language

import androidx.lifecycle.ViewModel

/** View model of the language screen; the screen keeps no state of its own in it yet. */
class LanguageViewModel : ViewModel()
