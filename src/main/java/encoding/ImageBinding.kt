/*
 * Builds Typefaces by copying a font stream or raw resource into a temporary cache file, loading
 * it and deleting the file, and picks the font in a set that is closest to a requested style. The
 * companion loads images into an ImageView with Glide: from a resource, from a local path, or
 * through a raw-content request whose headers carry a token read from remote config. The temp-file
 * steps come from TextStyler: createTempFontFile first, then a copy method, then
 * Typeface.createFromFile.
 */
package encoding

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import di.AppContainer
import app.dispatch2.CrossFadeOptions
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.veltelix.pirates.team.app.android.R
import app.guideline.ServiceFactory
import app.ui.lifecycle.CompletionRequestListener
import style.FontStyleExtractor
import java.io.File
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

abstract class ImageBinding {

    init {
        ConcurrentHashMap<String, Typeface>()
    }

    /**
     * Returns null when no temp file can be created, when the copy fails, or when
     * Typeface.createFromFile throws a RuntimeException. Once the file exists, the finally block
     * deletes it on every path, so failed attempts leave no file in the cache.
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
            file.delete()
        }
    }

    /**
     * Same flow as createTypefaceFromStream, but copies raw resource id; the copy helper closes
     * the resource stream itself.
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

    /**
     * The base version always throws IllegalStateException, so a result can come only from an
     * override.
     */
    open fun createTypefaceFromFontInfos(
        context: Context,
        infos: List<FontInfo?>?,
        style: Int
    ): Typeface {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createTypefaceFromFamily(
        context: Context,
        family: FontFamilyFilesResourceEntry,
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
        // Style bit 1 asks for bold (weight 700, else 400) and bit 2 asks for italic; for example,
        // style 3 wants weight 700 italic.
        val desiredWeight: Int = if ((style and 1) != 0) 700 else 400
        val desiredItalic: Boolean = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore: Int = Int.MAX_VALUE

        // Lowest score wins: weight distance counts double, an italic mismatch adds one
        for (font in fonts) {
            val italicPenalty: Int = if (font.isItalic == desiredItalic) 0 else 1
            val weightDistance: Int = Math.abs(font.weight - desiredWeight)
            // Example for style 1 (weight 700, upright): a 600 upright font scores 200, while a
            // 700 italic font scores 1 and wins.
            val score: Int = weightDistance * 2 + italicPenalty
            
            // Only a strictly lower score replaces the best, so ties keep the earlier font; an
            // empty array returns null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    companion object {
        @JvmStatic
        fun buildGithubRequest(url: String): GlideUrl {
            // The lazy is built and read on each call, so the container is resolved anew every
            // time rather than cached here.
            val container: AppContainer = lazy(ServiceFactory(13)).value as AppContainer
            val config: FirebaseRemoteConfig = container.remoteConfig
            // The activated value wins; otherwise the default is read, and a missing token becomes
            // "". A missing token still produces a request, with the header value "token "
            // followed by nothing.
            var token: String = config.getString("access_token")
            val builder = LazyHeaders.Builder()
            // This media type asks GitHub's API to return the raw file content.
            builder.addHeader("Accept", "application/vnd.github.v3.raw")
            builder.addHeader("Authorization", "token " + token)
            val headers: LazyHeaders = builder.build()
            // The caller's url is appended as it is to the fixed prefix, which already ends with a
            // slash.
            val prefix: String = "https://raw.githubusercontent.com/example-org/example-data/survival_challenge/"
            return GlideUrl(prefix + url, headers)
        }

        @JvmStatic
        fun loadResourceImage(view: ImageView, resourceId: Int) {
            // Centre-cropped request used only as the thumbnail; it has no model of its own here.
            val thumbnail = Glide.with(view)
                .`as`(Drawable::class.java)
                .centerCrop() as RequestBuilder<Drawable>
            Glide.with(view).load(resourceId)
                .thumbnail(thumbnail)
                .into(view)
        }

        @JvmStatic
        fun placeholderDrawable(view: ImageView): ColorDrawable {
            // Creates a new ColorDrawable on each call, so the placeholder and error drawables are
            // separate instances.
            return ColorDrawable(ContextCompat.getColor(view.context, R.color.color_semiDark))
        }

        @JvmStatic
        fun loadGithubImage(view: ImageView, url: String) {
            val thumbnail = Glide.with(view)
                .`as`(Drawable::class.java)
                .centerCrop() as RequestBuilder<Drawable>
            val requestManager = Glide.with(view)
            val request: GlideUrl = buildGithubRequest(url)
            val builder = requestManager
                .`as`(Drawable::class.java)
                .load(request)
                .thumbnail(thumbnail)
                .placeholder(placeholderDrawable(view)) as RequestBuilder<Drawable>
            // Loads with the token headers, shows the placeholder colour while loading,
            // cross-fades the result in, and falls back to the same colour on error.
            val transitionOptions = DrawableTransitionOptions()
            transitionOptions.transition(CrossFadeOptions(29, false))
            (builder
                .transition(transitionOptions)
                .error(placeholderDrawable(view)) as RequestBuilder<Drawable>)
                .into(view)
        }

        @JvmStatic
        fun loadGithubImagePlain(view: ImageView, url: String) {
            val requestManager = Glide.with(view)
            val request: GlideUrl = buildGithubRequest(url)
            // Unlike loadGithubImage, this sets no placeholder or transition, only an error
            // drawable and a completion listener.
            requestManager
                .`as`(Drawable::class.java)
                .load(request)
                // Offline (or on a failed request) the view shows the plain placeholder.
                .error(placeholderDrawable(view))
                .listener(CompletionRequestListener(null))
                .into(view)
        }

        @JvmStatic
        fun loadImagePath(view: ImageView, path: String) {
            val thumbnail = Glide.with(view)
                .`as`(Drawable::class.java)
                .centerCrop() as RequestBuilder<Drawable>
            // A local path string is the model, so no headers are sent; unlike loadGithubImage,
            // there is no error drawable.
            val builder = Glide.with(view)
                .`as`(Drawable::class.java)
                .load(path)
                .thumbnail(thumbnail)
                .placeholder(placeholderDrawable(view)) as RequestBuilder<Drawable>
            val transitionOptions = DrawableTransitionOptions()
            transitionOptions.transition(CrossFadeOptions(29, false))
            builder
                .transition(transitionOptions)
                .into(view)
        }
    }
}
