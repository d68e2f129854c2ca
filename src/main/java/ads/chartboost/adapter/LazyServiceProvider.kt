package ads.chartboost.adapter

/**
 * Lazy delegate for services derived from a lazily created holder.
 *
 * [kind] 0 -> [ApplicationService], 1 -> [DerivedSettings], 2 -> the provided service, otherwise -> the config's options.
 */
class LazyServiceProvider(
    val lazy: Lazy<Any?>,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Reading lazy.value creates the holder on first invoke; kind 0 expects a ServiceLocator,
        // others an AdViewModel.
        return when (kind) {
            0 -> ApplicationService((lazy.value as ServiceLocator).application)

            1 -> {
                // The cast throws if config().get() is not an SdkConfig.
                val options = ((lazy.value as AdViewModel).config().get() as SdkConfig).options
                DerivedSettings(options.firstSetting, options.secondSetting)
            }

            2 -> (lazy.value as AdViewModel).provideService()

            else -> ((lazy.value as AdViewModel).config().get() as SdkConfig).options
        }
    }
}
