package com.veltelix.pirates.team.app.android.ui.fragments.splash

import androidx.fragment.app.Fragment

/**
 * The splash screen shown while the ads config and the first ads load. Its ad flow is driven from
 * outside (AdLoadTask kinds 1 and 9), which checks that the fragment is still attached and visible.
 */
class SplashFragment : Fragment()
