package app.ui.setting

import androidx.lifecycle.ViewModel

/** View model of the settings screen; the screen keeps no state of its own in it yet. */
class SettingViewModel : ViewModel()
