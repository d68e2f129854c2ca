/*
 * Implements a zero-argument function whose body is chosen by switchIndex, so one class acts as
 * the factory for several unrelated values. These include a rewarded ad API, a copied and locked
 * renderer, a wrapped component, a request client, a media source factory and a webview load
 * timeout action. Each case casts receiver to the type that case expects, so pairing an index with
 * the wrong receiver fails with a cast exception only when invoke runs. ChartboostFullscreenAd
 * uses case 0 as the initializer of its lazy API.
 */
package app.chartboost.ads

import api.AdApiFactory
import core.ClientDependencies
import core.ComponentHolder
import core.ComponentProviders
import core.ComponentSource
import core.ComponentWrapper
import core.Impression
import core.LazyServiceHolder
import core.Logger
import core.RequestClient
import core.RequestQueue
import core.RewardedApi
import core.RewardedType
import core.SdkContainer
import core.ServiceClient
import core.SortedSetHolder
import core.Storage
import core.TrackingEvent
import core.VideoCache
import core.ViewProtocol
import errors.ImpressionError
import androidx.media3.extractor.DefaultExtractorsFactory as ExtractorsFactory
import java.lang.reflect.Modifier
import java.util.TreeSet
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1Impl as u_2
import kotlin.properties.ReadWriteProperty
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory as MediaSourceFactory
import render.OptionChanges
import render.OptionProperty
import render.Renderer
import render.RendererOptions
import support.StubProvider
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/** Shared function object whose body is chosen by [switchIndex]. */
class ChartboostLambda(
    @JvmField
    val receiver: Any?,
    @JvmField
    val switchIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Any index outside 0 to 9 falls through to the final branch.
     */
    override fun invoke(): Any? = when (switchIndex) {
        // Case 0 passes the receiving fullscreen ad's mediationListener into the factory before
        // creating the API.
        0 -> AdApiFactory(
            RewardedType,
            ComponentProviders.DEFAULT,
            (receiver as ChartboostFullscreenAd).mediationListener
        ).create() as RewardedApi
        // Case 1 builds a new renderer whose options are a field-by-field copy, so the receiving
        // renderer's own options are never written.
        1 -> {
            val renderer = receiver as Renderer
            val original = renderer.options
            val copy = RendererOptions()
            val declaredFields = RendererOptions::class.java.declaredFields
            for (field in declaredFields) {
                // Static fields are skipped, and only instance fields that hold a
                // ReadWriteProperty delegate are copied; other fields keep the defaults from
                // RendererOptions().
                if ((field.modifiers and Modifier.STATIC) == 0) {
                    field.isAccessible = true
                    @Suppress("UNCHECKED_CAST")
                    val property = field.get(original) as? ReadWriteProperty<Any?, Any?>
                    if (property != null) {
                        val name = field.name
                        // the result is not used
                        name.startsWith("is", false)
                        val owner = RendererOptions::class
                        val propName = field.name
                        val fieldName = field.name
                        // Forms the getter name for the property reference, so a field named scale
                        // yields getScale.
                        val capitalized = if (fieldName.length > 0) {
                            fieldName[0].uppercaseChar() + fieldName.substring(1)
                        } else {
                            fieldName
                        }
                        val getterName = StringBuilder("get").append(capitalized).toString()
                        val value = property.getValue(original, u_2(owner, propName, getterName))
                        // Each delegate on the copy is replaced by a new OptionProperty that holds
                        // the current value and is bound to the copy.
                        field.set(copy, OptionProperty(value, copy))
                    }
                }
            }
            OptionChanges.DEFAULT.invoke(copy)
            // Locking comes after OptionChanges.DEFAULT, so those default changes are applied
            // first.
            copy.locked = true
            Renderer(copy)
        }
        2 -> ComponentWrapper(((receiver as ComponentHolder).source as ComponentSource).provide())
        3 -> (receiver as LazyServiceHolder).service.value as ServiceClient
        4 -> (receiver as SortedSetHolder).setFactory.invoke() as TreeSet<*>
        5 -> ((receiver as AdApiFactory).container as SdkContainer).module.provider().get()
        6 -> MediaSourceFactory((receiver as VideoCache).cacheDataSourceFactory, ExtractorsFactory())
        7 -> {
            val dependencies = receiver as ClientDependencies
            RequestClient(dependencies.queue.value as RequestQueue, dependencies.storage.value as Storage)
        }
        8 -> {
            val protocol = receiver as ViewProtocol
            // Case 8 acts as a page-load timeout and does nothing once the page has loaded.
            if (!protocol.pageLoaded) {
                Logger.warn(
                    "CBViewProtocol",
                    "Webview seems to be taking more time loading the html content, so closing the view."
                )
                // The timeout is tracked before any presenter check, so it is recorded even when
                // no presenter exists.
                protocol.onTrackingEvent(TrackingEvent.TIMEOUT_EVENT, "")
                val presenter = (protocol.impressionHolder.impression as Impression).presenter
                if (presenter != null) {
                    val cbTimeoutError = ImpressionError.WEB_VIEW_PAGE_LOAD_TIMEOUT
                    val state = presenter.state
                    // A displayed impression is dismissed through its controller, while one that
                    // is not yet displayed is failed with WEB_VIEW_PAGE_LOAD_TIMEOUT.
                    if (state.isDisplayed()) {
                        presenter.owner.view.controller.dismiss()
                    } else {
                        state.fail(cbTimeoutError)
                    }
                }
            }
            // Case 8 runs for its side effects and yields Unit as the function result.
            Unit
        }
        9 -> (receiver as TypeProjection).type
        else -> {
            receiver as StubProvider
            throw NullPointerException()
        }
    }
}
