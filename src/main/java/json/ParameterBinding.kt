/*
 * Ties a JSON name to its Moshi adapter, the Kotlin property, an optional constructor parameter
 * and an index. toString prints all five fields.
 */
package json

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KProperty as JsonProperty
import kotlin.reflect.KParameter

internal data class ParameterBinding(
    val jsonName: String,
    val adapter: JsonAdapter<Any?>,
    val property: JsonProperty<Any>,
    val parameter: KParameter?,
    val propertyIndex: Int
) {
    override fun toString(): String =
        "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
}
