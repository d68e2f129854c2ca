/*
 * Reads an optional colour from JSON with a fallback. It also makes new NativeAdLoader instances
 * that share the loader's annotation container but add lazily built annotations, either for a
 * class or from an extra set.
 */
package encoding

import ads.NativeAdLoader
import android.graphics.Color
import android.text.TextUtils
import annotated.AnnotationSet
import annotation.AnnotationContainer
import annotation.TypeParameterScope
import classifier.ClassifierInfo
import app.guideline.DispatchLambda
import javaclass.JavaClassRef
import org.json.JSONObject
import types.TypeSubstitution

abstract class JsonValues {
    companion object {
        @JvmStatic
        fun optColor(json: JSONObject, key: String, default: Int): Int {
            // optString gives an empty string for a missing key, so missing and empty values keep
            // the default; a value such as "#FF0000" parses, while "notacolor" is logged and the
            // default is returned.
            val value: String = json.optString(key)
            var parsedColor: Int = default
            if (!TextUtils.isEmpty(value)) {
                try {
                    parsedColor = Color.parseColor(value)
                } catch (ex: Throwable) {
                    DebugLog.d(null, "JsonParser: Error parsing color " + value)
                }
            }
            return parsedColor
        }

        @JvmStatic
        fun withTypeAnnotations(loader: NativeAdLoader, classInfo: ClassifierInfo, javaClass: JavaClassRef? = null): NativeAdLoader {
            // With LazyThreadSafetyMode.NONE the value is computed on first read without any
            // locking, so reads from several threads are not synchronized.
            val annotations = lazy(
                LazyThreadSafetyMode.NONE,
                DispatchLambda(28, loader, classInfo)
            )
            // When a javaClass is given, the scope becomes a TypeSubstitution over it; otherwise
            // the loader's own scope is reused.
            return NativeAdLoader(
                loader.annotationContainer as AnnotationContainer,
                (if (javaClass != null)
                    TypeSubstitution(loader, classInfo, javaClass, 0)
                else loader.typeParameterScope as TypeParameterScope), annotations
            )
        }

        @JvmStatic
        fun withAdditionalAnnotations(loader: NativeAdLoader, additionalAnnotations: AnnotationSet): NativeAdLoader {
            // An empty set returns the same loader instance rather than a copy.
            if (additionalAnnotations.isEmpty()) return loader
            val annotations = lazy(
                LazyThreadSafetyMode.NONE,
                DispatchLambda(29, loader, additionalAnnotations)
            )
            return NativeAdLoader(
                loader.annotationContainer as AnnotationContainer,
                loader.typeParameterScope as TypeParameterScope,
                annotations
            )
        }
    }
}
