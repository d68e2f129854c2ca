// Stand-in for the Chartboost SDK's internal preload callback (not served): only the members this
// app's code uses.
package ads.chartboost.adapter

/**
 * Called back by the preloader; on completion the request is rendered, which is what the SDK does
 * after a successful preload.
 */
class PreloadCallback(val adApi: RenderTask.AdApi, val appRequest: RenderTask.AppRequest) {
    fun onPreloaded() {
        adApi.render(appRequest)
    }
}
