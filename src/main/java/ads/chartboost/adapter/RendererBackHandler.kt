package ads.chartboost.adapter

import com.chartboost.sdk.view.CBImpressionActivity

import logging.Logger

internal class RendererBackHandler(
    val activity: CBImpressionActivity?,
    val rendererActivityBridge: RendererActivityBridge
) {

    /**
     * Returns true whenever a view controller is held, even if the banner stays open, so the press
     * counts as handled. Returns false when none is held or anything throws.
     */
    fun handleBackPress(): Boolean {
        return try {
            // Check if the cached banner view controller is available
            (rendererActivityBridge.viewControllerRef?.get() as AdViewController?)?.let { bannerViewController ->
                val currentVisibility = bannerViewController.renderer

                // Close the banner unless it is protocol 3 without expand properties
                if (currentVisibility == null ||
                    currentVisibility.visibility.protocol.version != 3 ||
                    currentVisibility.visibility.expandProperties.enabled
                ) {
                    val mraidBridge = bannerViewController.mraidBridge
                    // Skipped only for a non-null renderer on protocol version 3 with expand
                    // properties disabled.
                    mraidBridge.close() // Close the banner
                }

                // Indicate that the back press was handled
                true
            } ?: false // Return false if there's no banner view controller
        } catch (e: Exception) {
            // Log the exception and return false if an error occurs
            Logger.log("onBackPressed: ", LogLevel.ERROR, e)
            false
        }
    }
}
