/*
 * Builds one component per call from the dependencies held in container, with index choosing which
 * one. Every index except 6 constructs a new object on each call. Index 6 instead hands back an
 * instance the container already holds. The return type is Any?, so callers must cast the result
 * to the type their index produces.
 */
package ads.chartboost.adapter

import encoding.EncodedParams

// Creates the component selected by index from the dependencies held in the container.
class ComponentFactory(
    val container: AdDependencies,
    val index: Int,
) : () -> Any? {
    /**
     * Indices 0 through 11 each pick a specific component; any other value, negative or 12 and up,
     * falls to the else branch and builds an AdViewRenderer.
     */
    override fun invoke(): Any? {
        when (this.index) {
            // A new EncodedParams is wrapped around the base64 wrapper on every call. The request
            // body builder comes from the container itself, whereas indices 1 and 4 call
            // core.requestBodyBuilder().
            0 -> return AdLoadRequester(
                this.container.adTraits, 
                this.container.core.sdkState(), 
                this.container.requestBodyBuilder.value, 
                this.container.core.networkService(), 
                EncodedParams(this.container.platform.base64Wrapper.value), 
                this.container.payloadParser.value, 
                this.container.media.assetCache.value, 
                this.container.trackingModule.eventTracker()
            )
            1 -> return RequestSender(
                this.container.core.networkService(),
                this.container.core.requestBodyBuilder(),
                this.container.trackingModule.eventTracker()
            )
            2 -> return AdDisplayController(
                this.container.core.sessionStore.value, 
                this.container.core.deviceInfo.value, 
                this.container.core.sessionManager(), 
                this.container.platform.handler(), 
                this.container.adTraits
            )
            3 -> return AdProgressTracker(this.container.trackingModule.eventTracker())
            4 -> return AdUnitLoader(
                this.container.core.sdkState(),
                this.container.core.sessionStore.value,
                this.container.templateProvider.value,
                this.container.core.sdkConfig.value,
                this.container.adTraits,
                this.container.core.networkService(),
                this.container.core.requestBodyBuilder(),
                this.container.mediationInfo,
                this.container.media.assetCache.value,
                this.container.adUnitCache.value,
                this.container.assetLoader.value,
                this.container.serialization.json,
                this.container.trackingModule.eventTracker()
            )
            5 -> return ViewContainerFactory(
                this.container.platform.uiExecutor.value, 
                this.container.sizeProvider.value
            )
            // Nothing is constructed here, so repeated calls give back whatever the media asset
            // loader holder yields, unlike the new objects of the other branches.
            6 -> return this.container.media.assetLoader.value
            // This parser is built fresh, separate from the container's payloadParser that indices
            // 0 and 8 read.
            7 -> return PayloadParser(
                this.container.platform.base64Wrapper.value
            )
            8 -> return PrefetchManager(
                this.container.adTraits, 
                this.container.core.sessionStore.value, 
                this.container.payloadParser.value, 
                this.container.trackingModule.eventTracker()
            )
            9 -> return RequestBodyBuilder(
                this.container.platform.context,
                this.container.core.installInfo.value,
                this.container.core.consentStore(),
                this.container.core.configReference(),
                this.container.platform.sharedPreferences(),
                this.container.core.deviceInfo.value,
                this.container.core.networkInfo.value,
                this.container.core.screenInfo.value,
                this.container.core.mediationSettings.value,
                this.container.mediationInfo,
                this.container.core.sessionCounter.value
            )
            10 -> return ImpressionRecorder(this.container.trackingModule.eventTracker())
            // The else branch, like index 4, reads container.assetLoader, not the media asset
            // loader returned by index 6.
            11 -> return TemplateProvider(this.container.templateSource.value)
            else -> return AdViewRenderer(
                this.container.platform.context,
                this.container.platform.uiExecutor.value,
                this.container.core.sdkState(),
                this.container.progressTracker.value,
                this.container.core.sessionManager(),
                this.container.mediationInfo,
                this.container.core.networkService(),
                this.container.assetLoader.value,
                this.container.trackingModule.eventTracker()
            )
        }
    }
}
