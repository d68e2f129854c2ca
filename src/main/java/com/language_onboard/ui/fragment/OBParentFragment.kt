package com.language_onboard.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the module's first-run screens (language choice, onboarding pages). Each screen is a
 * destination of the app's navigation graph and reads what it shows from its navigation arguments.
 */
abstract class OBParentFragment : Fragment()
