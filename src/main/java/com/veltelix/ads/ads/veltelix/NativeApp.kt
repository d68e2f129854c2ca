package com.veltelix.ads.ads.veltelix

/** One recommended app of the house native ad, as the remote config's "recommendations" list gives it. */
data class NativeApp(
    val packageName: String = "",
    val title: String = "",
    val description: String = "",
    val iconUrl: String = "",
    val coverUrl: String = "",
    val rate: Float = 0f,
)
