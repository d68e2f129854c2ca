/*
 * Supports an HTTP cache and annotation proxies: it builds an annotation instance as a dynamic
 * proxy, hashes a URL into a key, parses a newline-terminated non-negative int from an okio
 * source, and collects the header names listed in Vary response headers. The methods share no
 * state and can be called in any order.
 */
package encoding

import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.TreeSet
import functions.AnnotationLambda
import okhttp3.Headers
import okhttp3.HttpUrl
import okio.ByteString.Companion.encodeUtf8
import okio.BufferedSource as ZipSource
import lambdas.MapLambda
import proxies.AnnotationInvocationHandler

object CacheUtils {

    // Returns a dynamic proxy implementing the annotation
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> createAnnotationInstance(annotationClass: Class<T>, attributesMap: Map<String, Any>?, methods: List<Method>): T {
        // Both lazies reach the handler unevaluated, so their values are computed only when
        // something first reads them.
        val mapLazy = lazy(MapLambda(attributesMap, 3))
        val annotationLazy = lazy(AnnotationLambda(19, annotationClass, attributesMap))

        return Proxy.newProxyInstance(
            annotationClass.classLoader, arrayOf<Class<*>>(annotationClass), AnnotationInvocationHandler(
                annotationClass, attributesMap, annotationLazy, mapLazy, methods
            )
        ) as T
    }

    @JvmStatic
    fun urlKey(url: HttpUrl): String = url.toString().encodeUtf8().md5().hex()

    @JvmStatic
    fun readInt(source: ZipSource): Int {
        try {
            source.require(1L)
            // Scan the leading digits (and an optional leading '-') before decoding them.
            var pos = 0L
            // request pulls more bytes into source.buffer as the scan advances, so readDecimalLong
            // below, which reads only the buffer, sees every digit; "42\n" stops at pos 2 and
            // yields 42.
            while (source.request(pos + 1L)) {
                val b = source.buffer[pos]
                if ((b < '0'.code.toByte() || b > '9'.code.toByte()) && (pos != 0L || b != '-'.code.toByte())) {
                    if (pos == 0L) {
                        throw NumberFormatException("Expected a digit or '-' but was 0x" + b.toString(16))
                    }
                    break
                }
                pos++
            }
            val i = source.buffer.readDecimalLong()
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            // Negative values, values above Int.MAX_VALUE and any text before the newline all
            // fail; "12a\n" is reported as "12a".
            if (i < 0L || i > Int.MAX_VALUE || line.isNotEmpty()) {
                throw IOException("expected an int but was \"" + i.toString() + line + '\"')
            }
            return i.toInt()
        } catch (e: NumberFormatException) {
            throw IOException(e.message)
        }
    }

    @JvmStatic
    fun varyHeaders(responseHeaders: Headers): Set<String> {
        var result: MutableSet<String>? = null
        for (i in 0 until responseHeaders.size) {
            if (!"Vary".equals(responseHeaders.name(i), ignoreCase = true)) {
                continue
            }

            val value: String = responseHeaders.value(i)
            if (result == null) {
                // The set is case-insensitive, so "Accept" and "accept" from separate Vary headers
                // collapse into one entry.
                result = TreeSet(String.CASE_INSENSITIVE_ORDER)
            }
            for (varyField in value.split(',')) {
                result.add(varyField.trim())
            }
        }

        return result ?: emptySet()
    }

}
