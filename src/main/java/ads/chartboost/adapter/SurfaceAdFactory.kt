/*
 * Builds the object behind an ad surface from the caller's context, surface, ad data, handler and
 * event sink. It picks one of two constructions by kind, and both take shared dependencies from
 * the holder's value properties.
 */
package ads.chartboost.adapter

import android.content.Context
import android.view.SurfaceView
import kotlin.Function5

class SurfaceAdFactory(
    val holder: AdViewModel,
    val kind: Int
) : Function5<Context, SurfaceView, AdData?, AdHandler, ViewEventSink, Any?> {

    override fun invoke(
        context: Context,
        surface: SurfaceView,
        ad: AdData?,
        adHandler: AdHandler,
        viewEventSink: ViewEventSink
    ): Any {

        // A kind of 0 builds an AdRenderer with the renderer config. Any other kind, such as 1 or
        // -1, builds an AdListenerConfig, which needs the view factory and event sink but not the
        // context.
        return when (kind) {
            0 -> {
                AdRenderer(
                    context,
                    holder.rendererConfig.value,
                    surface,
                    ad,
                    adHandler,
                    holder.viewProviderFactory.value
                )
            }

            else -> {
                AdListenerConfig(
                    surface,
                    ad,
                    adHandler,
                    holder.viewProviderFactory.value,
                    holder.viewFactory.value,
                    viewEventSink
                )
            }
        }
    }
}
