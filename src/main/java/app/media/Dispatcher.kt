/*
 * Uses one class for many unrelated callback interfaces, with the integer kind, fixed at
 * construction, choosing what several of them do. apply turns player objects into values by kind.
 * Kinds 12 and 23 build a nested Dispatcher(25) that maps each track group to its type. fromBundle
 * rebuilds a Cue from Bundle entries and puts fixed fallback values in place of absent keys.
 * onApplyWindowInsets copies system insets into view padding, and the companion decodes raw image
 * bytes into a Bitmap.
 */
package app.media

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.view.View
import app.bundle.BundleCreator
import app.bundle.Bundleable
import app.captions.Cue
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.BitmapUtil
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.image.ImageDecoderException
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.TrackGroupArray
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import app.extractor.DefaultExtractor
import com.google.common.base.Function
import androidx.core.graphics.Insets
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import app.playback.PlaybackInfo
import app.provider.ProviderListener
import app.provider.ProviderResult
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrarProcessor
import app.result.ResultHolder
import com.google.android.gms.tasks.OnFailureListener
import app.tracks.LoadContinuation
import androidx.media3.common.util.Consumer
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import java.io.IOException
import view.children.InsetsListener
import view.children.WindowInsetsCompat

class Dispatcher(val kind: Int) :
	ListenerSet.Event<Any>,
	ExtractorsFactory,
	BundleCreator,
	OnFailureListener,
	InsetsListener,
	ComponentRegistrarProcessor,
	Function<Any?, Any?>,
	Consumer<Any>,
	ComponentFactory<Any?>,
	ProviderListener {

	companion object {
		/**
		 * Decodes [input] into a [Bitmap].
		 */
		@JvmStatic
		@Throws(ImageDecoderException::class)
		fun decodeBitmap(length: Int, input: ByteArray): Bitmap {
			// Both decode failures are rethrown as ImageDecoderException. The invalid-image message
			// records the array size and the requested length, which can differ.
			try {
				return BitmapUtil.decode(input, length, null, C.LENGTH_UNSET)
			} catch (exception: ParserException) {
				// The ParserException is attached as the cause, so the decoder's own failure stays
				// reachable from the thrown exception.
				throw ImageDecoderException(
					"Could not decode image data with BitmapFactory. (data.length = " +
						"${input.size}, input length = $length)",
					exception,
				)
			} catch (ioException: IOException) {
				// An IOException is wrapped without a message of its own, so only the cause
				// describes the failure.
				throw ImageDecoderException(ioException)
			}
		}
	}

	override fun onFailure(e: Exception) {
	}

	/**
	 * The class value read here is discarded. The call's visible effect is the cast, which throws
	 * ClassCastException for anything that is not a LoadContinuation.
	 */
	override fun accept(t: Any) {
		(t as LoadContinuation).payload.javaClass
	}

	/**
	 * kind decides which cast is applied to t, so an argument of the wrong type throws
	 * ClassCastException. Any kind not listed below falls into the else branch.
	 */
	override fun apply(t: Any?): Any? {
		return when (kind) {
			10 -> ImmutableList.of((t as ResultHolder).value)
			12 -> {
				val holder = t as MediaPeriod
				// Runs before trackGroups is read, so a failed preparation is thrown as an
				// exception rather than mapped into a list.
				holder.maybeThrowPrepareError()
				val trackGroups: TrackGroupArray = holder.trackGroups
				// Each track group is mapped through kind 25, which reads TrackGroup.type.
				ImmutableList.copyOf(
					Lists.transform(
						List(trackGroups.length) { trackGroups.get(it) },
						Dispatcher(25)
					)
				)
			}
			// Gives the simple class name of the extractor, for example the name of its own class
			// without the package.
			22 -> { (t as Extractor).javaClass.simpleName }
			23 -> {
				// Builds the same mapping as kind 12, but without first calling
				// maybeThrowPrepareError.
				val trackGroups: TrackGroupArray = (t as MediaPeriod).getTrackGroups()
				ImmutableList.copyOf(
					Lists.transform(
						List(trackGroups.length) { trackGroups.get(it) },
						Dispatcher(25)
					)
				)
			}
			25 -> (t as TrackGroup).type
			// Kind 28 reads position. Every other unlisted kind, for example 0 or 99, reads
			// duration instead.
			28 -> (t as PlaybackInfo).position
			else -> (t as PlaybackInfo).duration
		}
	}

	/**
	 * Passes the registrar's component list through unchanged.
	 */
	override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
		return registrar.components
	}

	override fun createExtractors(): Array<Extractor> {
		// Each call builds a new array holding exactly one new DefaultExtractor.
		return arrayOf(DefaultExtractor())
	}

	override fun onResult(provider: ProviderResult) {
	}

	/**
	 * Each field falls back to a fixed value when its key is missing. Floats use -3.4028235E38f,
	 * ints use Int.MIN_VALUE, windowColor uses -16777216 and shearDegrees uses 0f.
	 */
	override fun fromBundle(bundle: Bundle): Bundleable {
		val it = bundle
		val text: CharSequence? = it.getCharSequence(Cue.FIELD_TEXT)
		val textAlignment: Layout.Alignment? =
			it.getSerializable(Cue.FIELD_TEXT_ALIGNMENT) as Layout.Alignment?
		val multiRowAlignment: Layout.Alignment? =
			it.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
		val bitmap: Bitmap? =
			it.getParcelable<Bitmap>(Cue.FIELD_BITMAP)
		// line and lineType are read only as a pair. A bundle with FIELD_LINE = 0.5f but no
		// FIELD_LINE_TYPE gives line = -3.4028235E38f and lineType = Int.MIN_VALUE.
		val line = if (it.containsKey(Cue.FIELD_LINE)
			&& it.containsKey(Cue.FIELD_LINE_TYPE))
			it.getFloat(Cue.FIELD_LINE)
		else -3.4028235E38f
		val lineType = if (it.containsKey(Cue.FIELD_LINE)
			&& it.containsKey(Cue.FIELD_LINE_TYPE))
			it.getInt(Cue.FIELD_LINE_TYPE)
		else Int.MIN_VALUE
		val lineAnchor = if (it.containsKey(Cue.FIELD_LINE_ANCHOR))
			it.getInt(Cue.FIELD_LINE_ANCHOR)
		else Int.MIN_VALUE
		val position = if (it.containsKey(Cue.FIELD_POSITION))
			it.getFloat(Cue.FIELD_POSITION)
		else -3.4028235E38f
		val positionAnchor = if (it.containsKey(Cue.FIELD_POSITION_ANCHOR))
			it.getInt(Cue.FIELD_POSITION_ANCHOR)
		else Int.MIN_VALUE
		// Like line, textSize and textSizeType are taken together or not at all. If either key is
		// missing, both fall back.
		val textSize = if (it.containsKey(Cue.FIELD_TEXT_SIZE)
			&& it.containsKey(Cue.FIELD_TEXT_SIZE_TYPE))
			it.getFloat(Cue.FIELD_TEXT_SIZE)
		else -3.4028235E38f
		val textSizeType = if (it.containsKey(Cue.FIELD_TEXT_SIZE)
			&& it.containsKey(Cue.FIELD_TEXT_SIZE_TYPE))
			it.getInt(Cue.FIELD_TEXT_SIZE_TYPE)
		else Int.MIN_VALUE
		val size = if (it.containsKey(Cue.FIELD_SIZE))
			it.getFloat(Cue.FIELD_SIZE)
		else -3.4028235E38f
		val bitmapHeight = if (it.containsKey(Cue.FIELD_BITMAP_HEIGHT))
			it.getFloat(Cue.FIELD_BITMAP_HEIGHT)
		else -3.4028235E38f
		// The window color only counts as set when a color value is present.
		val windowColorIsSet = it.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false)
			&& it.containsKey(Cue.FIELD_WINDOW_COLOR)
		// The color is read whenever its key is present, even when windowColorIsSet is false.
		val windowColor = if (it.containsKey(Cue.FIELD_WINDOW_COLOR))
			it.getInt(Cue.FIELD_WINDOW_COLOR)
		else -16777216
		val verticalType = if (it.containsKey(Cue.FIELD_VERTICAL_TYPE))
			it.getInt(Cue.FIELD_VERTICAL_TYPE)
		else Int.MIN_VALUE
		val shearDegrees = if (it.containsKey(Cue.FIELD_SHEAR_DEGREES))
			it.getFloat(Cue.FIELD_SHEAR_DEGREES)
		else 0f

		// The arguments are positional, so their order must match Cue's constructor. Here
		// textSizeType is passed before textSize, the reverse of the order they are read above.
		return Cue(
			text,
			textAlignment,
			multiRowAlignment,
			bitmap,
			line,
			lineType,
			lineAnchor,
			position,
			positionAnchor,
			textSizeType,
			textSize,
			size,
			bitmapHeight,
			windowColorIsSet,
			windowColor,
			verticalType,
			shearDegrees,
		)
	}

	/**
	 * Kind 11 pads all four sides. Every other kind uses the same insets but always sets bottom
	 * padding to 0. The insets object is returned unchanged.
	 */
	override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		when (kind) {
			11 -> {
				val systemWindowInsets: Insets = insets.getInsets(7)
				v.setPadding(
					systemWindowInsets.left,
					systemWindowInsets.top,
					systemWindowInsets.right,
					systemWindowInsets.bottom,
				)
			}
			else -> {
				val systemWindowInsets: Insets = insets.getInsets(7)
				v.setPadding(
					systemWindowInsets.left,
					systemWindowInsets.top,
					systemWindowInsets.right,
					0
				)
			}
		}
		return insets
	}

	/**
	 * Every kind does the same thing. The only effect is the cast, which throws ClassCastException
	 * for anything that is not an AnalyticsListener.
	 */
	override fun invoke(p1: Any) {
		val listener = p1 as AnalyticsListener
		when (kind) {
			0 -> { listener.javaClass }
			1 -> { listener.javaClass }
			2 -> { listener.javaClass }
			3 -> { listener.javaClass }
			4 -> { listener.javaClass }
			5 -> { listener.javaClass }
			6 -> { listener.javaClass }
			else -> { listener.javaClass }
		}
	}

	override fun create(container: ComponentContainer): Any? {
		// Hands the container straight to AbtRegistrar.a and returns its result as the created
		// component.
		return AbtRegistrar.a(container)
	}
}
