// Stand-in for moshi-adapters' PolymorphicJsonAdapterFactory (artifact com.squareup.moshi:moshi-adapters,
// not served): only the members this app's code calls. It picks the subtype named by the label key of
// each JSON object, like the library class.
package com.squareup.moshi.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class PolymorphicJsonAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String,
    private val labels: List<String>,
    private val subtypes: List<Type>,
) : JsonAdapter.Factory {

    fun withSubtype(subtype: Class<out T>, label: String): PolymorphicJsonAdapterFactory<T> {
        require(label !in labels) { "Labels must be unique." }
        return PolymorphicJsonAdapterFactory(baseType, labelKey, labels + label, subtypes + subtype)
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        val adapters = subtypes.map { moshi.adapter<Any>(it) }
        val objectAdapter = moshi.adapter(Any::class.java)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                val value = reader.readJsonValue() ?: return null
                val map = value as? Map<*, *> ?: throw JsonDataException("Expected an object for $baseType")
                val label = map[labelKey] as? String
                    ?: throw JsonDataException("Missing label for $labelKey")
                val index = labels.indexOf(label)
                if (index < 0) throw JsonDataException("Expected one of $labels for key '$labelKey' but found '$label'")
                return adapters[index].fromJsonValue(value)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                val index = subtypes.indexOf(value.javaClass)
                require(index >= 0) { "Expected one of $subtypes but found ${value.javaClass}" }
                @Suppress("UNCHECKED_CAST")
                val json = (adapters[index].toJsonValue(value) as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()
                json[labelKey] = labels[index]
                objectAdapter.toJson(writer, json)
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, labelKey: String): PolymorphicJsonAdapterFactory<T> =
            PolymorphicJsonAdapterFactory(baseType, labelKey, emptyList(), emptyList())
    }
}
