package encoding

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import color.ColorResources
import config.ConfigSource
import config.RemoteConfig
import di.AppContainer
import app.dispatch2.CrossFadeOptions
import font.FontInfo
import fontfamily.FontFamily
import app.guideline.ServiceFactory
import app.ui.lifecycle.CompletionRequestListener
import network.RequestHeaders
import network.RequestHeadersBuilder
import network.StreamDecoder
import style.FontStyleExtractor
import transition.TransitionOptions
import java.io.File
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

abstract class ImageBinding {

    init {
        ConcurrentHashMap<String, Typeface>()
    }

    /**
     * Copies the stream into a temp cache file and loads the typeface from that file. Returns null
     * if no temp file can be made, the copy fails, or typeface creation throws a RuntimeException.
     */
    open fun createTypefaceFromStream(context: Context, inputStream: InputStream): Typeface? {
        val file: File = TextStyler.createTempFontFile(context) ?: return null
        try {
            if (!TextStyler.copyStreamToFile(inputStream, file)) {
                return null
            }
            return Typeface.createFromFile(file.getPath())
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on every path, including success. The typeface has already been loaded from the
            // file by then.
            file.delete()
        }
    }

    /**
     * Same flow as createTypefaceFromStream, but the bytes come from a raw resource, which
     * copyResourceToFile opens and closes itself.
     */
    open fun createTypefaceFromResource(
        context: Context,
        resources: Resources,
        id: Int,
        resourceName: String?,
        style: Int
    ): Typeface? {
        val file: File = TextStyler.createTempFontFile(context) ?: return null
        try {
            if (!TextStyler.copyResourceToFile(file, resources, id)) {
                return null
            }
            return Typeface.createFromFile(file.getPath())
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    open fun createTypefaceFromFontInfos(
        context: Context,
        infos: List<FontInfo?>?,
        style: Int
    ): Typeface {
        // Always throws. At this level, callers must route font-info lists through another method.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createTypefaceFromFamily(
        context: Context,
        family: FontFamily,
        resources: Resources?,
        style: Int
    ): Typeface?

    abstract fun createTypefaceFromInfos(
        context: Context,
        fonts: Array<FontInfo?>,
        style: Int
    ): Typeface?

    open fun findBestFontMatch(fonts: Array<FontInfo>, style: Int): FontInfo? {
        FontStyleExtractor(9)
        // Style bit 1 selects weight 700 (bold) instead of 400. Bit 2 requests italic.
        val desiredWeight: Int = if ((style and 1) != 0) 700 else 400
        val desiredItalic: Boolean = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore: Int = Int.MAX_VALUE

        // Lowest score wins: weight distance counts double, an italic mismatch adds one
        for (font in fonts) {
            val italicPenalty: Int = if (font.italic == desiredItalic) 0 else 1
            val weightDistance: Int = Math.abs(font.weight - desiredWeight)
            // Example: a bold upright request (700, upright) against a 400-weight italic font
            // scores 300*2+1 = 601. A 600-weight upright font scores 200 and wins.
            val score: Int = weightDistance * 2 + italicPenalty
            
            // The strict comparison keeps the earlier font on a tied score. An empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    companion object {
        @JvmStatic
        fun buildGithubRequest(url: String): StreamDecoder {
            // The token is re-read from config on every call, so each new request picks up a
            // changed token.
            val container: AppContainer = lazy(ServiceFactory(13)).value as AppContainer
            val config: RemoteConfig = container.current().remoteConfig
            val primary: ConfigSource = config.primary
            // The primary source wins; otherwise the fallback is read, and a missing token becomes ""
            var token: String =
                RemoteConfig.readValue(primary, "access_token")
                    ?.also { config.recordAccess("access_token", primary.origin()) }
                    ?: run {
                        val value: String? =
                            RemoteConfig.readValue(config.fallback, "access_token")
                        if (value == null) {
                            // A missing token still produces a request, with the header value
                            // "token " followed by nothing.
                            RemoteConfig.logMissing("access_token", "String")
                            ""
                        } else {
                            value
                        }
                    }
            val builder = RequestHeadersBuilder()
            // Asks for raw file contents rather than a JSON description of the file.
            builder.add("Accept", "application/vnd.github.v3.raw")
            builder.add("Authorization", "token " + token)
            builder.copyOnModify = true
            val headers: RequestHeaders = RequestHeaders(builder.headers)
            val prefix: String = "https://raw.githubusercontent.com/example-org/example-data/survival_challenge/"
            // url is appended unchanged after a prefix that already ends in a slash, so it should
            // be a relative path.
            return StreamDecoder(prefix + url, headers)
        }

        @JvmStatic
        fun loadResourceImage(view: ImageView, resourceId: Int) {
            val thumbnail = com.bumptech.glide.b_2.d(view)
                .a(Drawable::class.java)
                .n() as com.bumptech.glide.l<Drawable>
            com.bumptech.glide.b_2.d(view).k(resourceId)
                .z(thumbnail)
                .w(view)
        }

        @JvmStatic
        fun placeholderDrawable(view: ImageView): ColorDrawable {
            // The color is resolved through the view's own context, so it follows that context's
            // theme.
            return ColorDrawable(ColorResources.getColor(view.context, R.color.color_semiDark))
        }

        @JvmStatic
        fun loadGithubImage(view: ImageView, url: String) {
            val thumbnail = com.bumptech.glide.b_2.d(view)
                .a(Drawable::class.java)
                .n() as com.bumptech.glide.l<Drawable>
            val requestManager = com.bumptech.glide.b_2.d(view)
            val request: StreamDecoder = buildGithubRequest(url)
            // placeholderDrawable is called separately for each slot, so no two slots share a
            // ColorDrawable instance.
            val builder = requestManager
                .a(Drawable::class.java)
                .y(request)
                .z(thumbnail)
                .i(placeholderDrawable(view)) as com.bumptech.glide.l<Drawable>
            val transitionOptions = TransitionOptions()
            transitionOptions.transitionFactory = CrossFadeOptions(29, false)
            (builder
                .A(transitionOptions)
                .e(placeholderDrawable(view)) as com.bumptech.glide.l<Drawable>)
                .w(view)
        }

        @JvmStatic
        fun loadGithubImagePlain(view: ImageView, url: String) {
            val requestManager = com.bumptech.glide.b_2.d(view)
            val request: StreamDecoder = buildGithubRequest(url)
            // Unlike loadGithubImage, this sets no placeholder or transition, only a completion
            // listener.
            requestManager
                .a(Drawable::class.java)
                .y(request)
                .s(CompletionRequestListener(null))
                .w(view)
        }

        @JvmStatic
        fun loadImagePath(view: ImageView, path: String) {
            val thumbnail = com.bumptech.glide.b_2.d(view)
                .a(Drawable::class.java)
                .n() as com.bumptech.glide.l<Drawable>
            val builder = com.bumptech.glide.b_2.d(view)
                .a(Drawable::class.java)
                .y(path)
                .z(thumbnail)
                .i(placeholderDrawable(view)) as com.bumptech.glide.l<Drawable>
            val transitionOptions = TransitionOptions()
            transitionOptions.transitionFactory = CrossFadeOptions(29, false)
            builder
                .A(transitionOptions)
                .w(view)
        }
    }
}
