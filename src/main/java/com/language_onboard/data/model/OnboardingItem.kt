package com.language_onboard.data.model

import androidx.annotation.StringRes

/**
 * One page of the onboarding pager. [type] names the page ("advertisement" marks the full-screen
 * ad page); [nativeAdsLayoutRes] is the native ad layout shown under the page, if any.
 */
data class OnboardingItem(
    val type: String = "",
    @StringRes val title: Int? = null,
    val nativeAdsLayoutRes: Int? = null,
)
