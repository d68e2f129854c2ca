/*
 * A substitution that answers only for constructors in the given list, returning
 * TypeUtils.projectionFor their descriptor cast to TypeParameterDescriptor. Every other key gets
 * null.
 */
package app.types

import app.descriptors.TypeParameterDescriptor

class ParameterListSubstitution(
    val parameters: ArrayList<TypeConstructorMarker>
) : TouchListener() {

    override fun getSubstitution(key: TypeConstructorMarker): TrackingEvent? =
        if (parameters.contains(key)) {
            TypeUtils.projectionFor(key.getDescriptor() as TypeParameterDescriptor)
        } else {
            null
        }
}
