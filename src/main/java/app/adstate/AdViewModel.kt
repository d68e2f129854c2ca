package app.adstate

import androidx.lifecycle.ViewModel

/**
 * View model that the onboarding screen and its full-screen native ad page resolve from Koin
 * (DispatchLambda kinds 4 and 5) to scope their ad state; the ads themselves are loaded through
 * AdsHelper, so it holds nothing of its own yet.
 */
class AdViewModel : ViewModel()
