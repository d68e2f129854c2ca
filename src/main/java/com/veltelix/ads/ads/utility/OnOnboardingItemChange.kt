package com.veltelix.ads.ads.utility

/** EventBus event: the onboarding pager moved to a page of type [itemType] (e.g. "advertisement"). */
class OnOnboardingItemChange(val itemType: String?)
