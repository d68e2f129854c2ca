/*
 * A map-backed substitution: a lookup returns the entry for the constructor or null, and isEmpty
 * and isApproximate come straight from the fields.
 */
package app.types

class MapTypeSubstitution(
    val substitutions: Map<TypeConstructorMarker, TrackingEvent>,
    val approximate: Boolean
) : TouchListener() {

    override fun isEmpty(): Boolean = substitutions.isEmpty()

    override fun getSubstitution(key: TypeConstructorMarker): TrackingEvent? = substitutions[key]

    override fun isApproximate(): Boolean = approximate
}
