/*
 * Wraps a single Int, value, whose role depends on subtype and on which constructor built the
 * object. It can be a byte count, a GL shader or texture handle, a size threshold or an index. The
 * shader and texture constructors call GLES20 directly and keep the resulting handle. c()
 * overwrites value with the number of color stops it parsed. Any later call of a(), b(),
 * getEncoding() or getValue() on the same object therefore sees that count.
 */
package app.render.gl

import Ib.b_2
import Mb.x_2
import N2.D_2
import Pb.K_2
import Z8.T5_2
import android.graphics.Color
import android.media.MediaCodec
import android.opengl.GLES20
import fa.k_2
import java.nio.ByteBuffer
import la.g_2
import na.l

class RenderResource(
    val subtype: Int
) : D_2, b_2, g_2, k_2 {

    /**
     * Stays 0 when only subtype is given. c() treats -1 as a request to count the stops itself;
     * any other value is the number of color stops it reads.
     */
    var value: Int = 0

    /**
     * Pairs any subtype with an explicit value, whereas the other secondary constructors fix
     * subtype at 18, 2, 16 or 17.
     */
    constructor(i: Int, subtype: Int) : this(subtype) {
        this.value = i
    }

    constructor(ad: u4.a_2, i: Int) : this(18) {
        this.value = i
    }


    constructor(type: Mb.d_2, i: Int) : this(2) {
        this.value = i
    }

    constructor(i: Int, source: String) : this(16) {
        // The shader type comes from i. value is assigned only after compilation succeeds, so a
        // failing source never leaves a handle in value.
        val glCreateShader = GLES20.glCreateShader(i)
        oa.a_2.b("glCreateShader type=$i")
        GLES20.glShaderSource(glCreateShader, source)
        GLES20.glCompileShader(glCreateShader)
        val compileStatus = IntArray(1)
        // Queries the compile result into compileStatus, where zero means compilation failed.
        GLES20.glGetShaderiv(glCreateShader, 35713, compileStatus, 0)
        if (compileStatus[0] == 0) {
            // The info log is read before glDeleteShader because the handle is gone afterwards.
            // The message carries both the log and the full source.
            val message = "Could not compile shader $i: '" + GLES20.glGetShaderInfoLog(glCreateShader) + "' source: " + source
            GLES20.glDeleteShader(glCreateShader)
            throw RuntimeException(message)
        }
        this.value = glCreateShader
    }

    constructor(unit: Int, target: Int, num: Int?) : this(17) {
        // A non-null num is adopted as the texture id unchanged, with no bind or configuration. A
        // null num generates a fresh id.
        val textureId = num ?: run {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            oa.a_2.b("glGenTextures")
            ids[0]
        }
        this.value = textureId
        if (num == null) {
            // The K_2 built from this resource is invoked only while the new texture is bound,
            // between the bind and the unbind calls.
            val configure = K_2(this, 24)
            // Always texture unit 0 (33984) and the external OES target (36197)
            GLES20.glActiveTexture(33984)
            GLES20.glBindTexture(36197, textureId)
            oa.a_2.b("bind")
            configure.invoke()
            // Binding 0 leaves no texture bound on that target once configuration is done.
            GLES20.glBindTexture(36197, 0)
            GLES20.glActiveTexture(33984)
            oa.a_2.b("unbind")
        }
    }


    override fun a(): Any {
        return when (subtype) {
            // Subtype 14 treats value as a byte count for a new direct buffer. Every other subtype
            // builds an l whose b is value and whose a is a fresh MediaCodec.BufferInfo.
            14 -> ByteBuffer.allocateDirect(value)
            else -> {
                l().apply {
                    b = value
                    a = MediaCodec.BufferInfo()
                }
            }
        }
    }


    override fun b(size: la.b_2): Boolean {
        return when (subtype) {
            // Subtypes 8 to 12 bound size.b, size.c or their product by value, from above or
            // below. Any other subtype, 13 included, requires the product to reach value. For
            // example, b 4 and c 5 against value 20 pass under both subtype 12 and the default.
            8 -> size.b <= value
            9 -> size.b >= value
            10 -> size.c <= value
            11 -> size.c >= value
            12 -> size.c * size.b <= value
            else -> size.c * size.b >= value
        }
    }

    // Reads color stops (position, r, g, b) followed by optional opacity stops (position, alpha).
    override fun c(reader: O2.a_2, scale: Float): Any {
        val arrayList = ArrayList<Float>()
        // When r() returns 1 the numbers sit inside an array, so a() and f() bracket the read.
        // Numbers are collected until j() is false.
        val isArray = reader.r() == 1
        if (isArray) {
            reader.a()
        }
        while (reader.j()) {
            arrayList.add(reader.l().toFloat())
        }
        // A single stop starting at 1.0, such as [1, 0.2, 0.4, 0.6], becomes the two stops [0,
        // 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6]. value is forced to 2, so one color spans the whole
        // range.
        if (arrayList.size == 4 && arrayList[0] == 1.0f) {
            arrayList[0] = 0.0f
            arrayList.add(1.0f)
            arrayList.add(arrayList[1])
            arrayList.add(arrayList[2])
            arrayList.add(arrayList[3])
            this.value = 2
        }
        if (isArray) {
            reader.f()
        }
        // Here -1 means the count was not preset. For example, 10 numbers give 10 / 4 = 2 color
        // stops and leave 2 numbers for opacity.
        if (this.value == -1) {
            this.value = arrayList.size / 4
        }
        val colorPoints = this.value
        val positions = FloatArray(colorPoints)
        val colors = IntArray(colorPoints)
        var green = 0
        var red = 0
        var offset = 0
        // Walks the first value*4 numbers in groups of position, red, green and blue. Each
        // component is scaled by 255 and truncated, so 0.5 becomes 127, and every color stop is
        // built fully opaque.
        while (offset < this.value * 4) {
            val stop = offset / 4
            val component = arrayList[offset].toDouble()
            val componentIndex = offset % 4
            if (componentIndex != 0) {
                if (componentIndex == 1) {
                    red = (component * 255.0).toInt()
                } else if (componentIndex == 2) {
                    green = (component * 255.0).toInt()
                } else if (componentIndex == 3) {
                    colors[stop] = Color.argb(255, red, green, (component * 255.0).toInt())
                }
            } else if (stop > 0) {
                val previous = positions[stop - 1]
                val current = component.toFloat()
                // A stop that is not past its predecessor is moved to its own position plus 0.01.
                // For example, 0.5 after 0.5 becomes 0.51.
                if (previous >= current) {
                    positions[stop] = current + 0.01f
                } else {
                    positions[stop] = component.toFloat()
                }
            } else {
                positions[stop] = component.toFloat()
            }
            offset++
        }
        var gradientColor = K2.c_2(positions, colors)
        // Numbers left after the color stops are (position, opacity) pairs. offset starts at the
        // even value*4, so even offsets hold positions and odd offsets hold opacities.
        if (arrayList.size > offset) {
            val opacityCount = (arrayList.size - offset) / 2
            val opacityPositions = FloatArray(opacityCount)
            val opacities = FloatArray(opacityCount)
            var opacityIndex = 0
            while (offset < arrayList.size) {
                if (offset % 2 == 0) {
                    opacityPositions[opacityIndex] = arrayList[offset]
                } else {
                    opacities[opacityIndex] = arrayList[offset]
                    opacityIndex++
                }
                offset++
            }
            val colorPositions = gradientColor.a
            // Merge color and opacity stop positions in order, keeping shared positions once
            val merge = if (colorPositions.size == 0) opacityPositions else if (opacityCount == 0) colorPositions else {
                // For example, color positions [0, 1] and opacity positions [0, 0.5] give 0
                // (shared and counted as a duplicate), then 0.5, then 1. The unused last slot
                // receives NaN and copyOf trims it away.
                val length = colorPositions.size + opacityCount
                val mergedPositions = FloatArray(length)
                var duplicates = 0
                var colorIndex = 0
                var opacityStop = 0
                for (i in 0 until length) {
                    val colorPosition = if (colorIndex < colorPositions.size) colorPositions[colorIndex] else Float.NaN
                    val opacityPosition = if (opacityStop < opacityCount) opacityPositions[opacityStop] else Float.NaN
                    // NaN marks an exhausted list. Every comparison with NaN is false, so once one
                    // list runs out, the remaining positions come from the other list.
                    if (!opacityPosition.isNaN() && !(colorPosition < opacityPosition)) {
                        if (!colorPosition.isNaN() && !(opacityPosition < colorPosition)) {
                            mergedPositions[i] = colorPosition
                            colorIndex++
                            opacityStop++
                            duplicates++
                        } else {
                            mergedPositions[i] = opacityPosition
                            opacityStop++
                        }
                    } else {
                        mergedPositions[i] = colorPosition
                        colorIndex++
                    }
                }
                if (duplicates == 0) mergedPositions else mergedPositions.copyOf(length - duplicates)
            }
            val mergedColors = IntArray(merge.size)
            for (i in merge.indices) {
                val position = merge[i]
                // Each merged position is looked up in both stop lists. The result decides whether
                // it keeps a color stop's RGB with an alpha taken from the opacity stops, or takes
                // an opacity stop's alpha with RGB taken from the color stops.
                val colorSearch = positions.binarySearch(position)
                var opacitySearch = opacityPositions.binarySearch(position)
                val stopColors = gradientColor.b
                if (colorSearch >= 0 && opacitySearch <= 0) {
                    val color = stopColors[colorSearch]
                    mergedColors[i] = run {
                        // With two or more opacity stops and a position beyond the first, the scan
                        // finds the first opacity stop at or after the position, or the last one.
                        // An exact match, or a position past the last stop, uses that stop's
                        // opacity. Otherwise P2.f_2.d receives the neighbouring opacities and the
                        // fraction of the way between them. In every other case the first opacity
                        // applies.
                        if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                            for (j in 1 until opacityCount) {
                                val opacityPosition = opacityPositions[j]
                                if (opacityPosition < position && j != opacityCount - 1) {
                                    continue
                                }
                                val opacity = if (opacityPosition <= position) {
                                    opacities[j]
                                } else {
                                    val previous = opacityPositions[j - 1]
                                    P2.f_2.d(opacities[j - 1], opacities[j], (position - previous) / (opacityPosition - previous))
                                }
                                return@run Color.argb(
                                    (opacity * 255.0f).toInt(),
                                    Color.red(color),
                                    Color.green(color),
                                    Color.blue(color)
                                )
                            }
                            throw IllegalArgumentException("Unreachable code.")
                        }
                        Color.argb(
                            (opacities[0] * 255.0f).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    }
                } else {
                    // binarySearch returns -(insertion point) - 1 for a missing position. Adding 1
                    // and negating recovers the insertion point, so -3 becomes 2.
                    if (opacitySearch < 0) {
                        opacitySearch++
                        opacitySearch = -opacitySearch
                    }
                    val opacity = opacities[opacitySearch]
                    mergedColors[i] = run {
                        // The scan finds the color stops around the position, and T5_2.c receives
                        // the fraction and each channel of the lower and upper colors. Alpha comes
                        // from the opacity stop. For example, position 0.5 between stops at 0 and
                        // 1 gives fraction 0.5. With fewer than two colors, or at the first color
                        // position, the first color is kept unchanged.
                        if (stopColors.size >= 2 && position != positions[0]) {
                            for (j in 1 until colorPoints) {
                                val stopPosition = positions[j]
                                if (stopPosition < position && j != colorPoints - 1) {
                                    continue
                                }
                                val previousIndex = j - 1
                                val previous = positions[previousIndex]
                                val fraction = (position - previous) / (stopPosition - previous)
                                val upper = stopColors[j]
                                val lower = stopColors[previousIndex]
                                return@run Color.argb(
                                    (opacity * 255.0f).toInt(),
                                    T5_2.c(fraction, Color.red(lower), Color.red(upper)),
                                    T5_2.c(fraction, Color.green(lower), Color.green(upper)),
                                    T5_2.c(fraction, Color.blue(lower), Color.blue(upper))
                                )
                            }
                            throw IllegalArgumentException("Unreachable code.")
                        }
                        stopColors[0]
                    }
                }
            }
            // Replaces the color-only gradient with one built from the merged positions and colors
            // that carry alpha.
            gradientColor = K2.c_2(merge, mergedColors)
        }
        return gradientColor
    }

    fun getEncoding(): Int {
        // Maps a few specific values to output codes. Any other value, including the default 0,
        // yields 0.
        return when (value) {
            2 -> 10
            5 -> 11
            29 -> 12
            42 -> 16
            22 -> 1073741824
            23 -> 15
            else -> 0
        }
    }

    override fun getValue(thisRef: Any?, property: x_2): Any? {
        // Uses value as an index into b of thisRef. If thisRef is not a Qc.d_2, the cast throws.
        return (thisRef as Qc.d_2).b[value]
    }

}
