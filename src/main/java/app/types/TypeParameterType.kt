/*
 * A nullable TrackingEvent of kind 3 for a type parameter, whose supertype comes lazily from
 * UpperBoundLambda on the first getSupertype call. PUBLICATION mode lets racing threads run the
 * initializer, but all of them see the first stored value.
 */
package app.types

import app.descriptors.TypeParameterDescriptor
import app.types.checker.KotlinTypeRefiner
import app.ui.lambdas.UpperBoundLambda

class TypeParameterType(val typeParameter: TypeParameterDescriptor) : TrackingEvent() {
    val lazyUpperBound = lazy(LazyThreadSafetyMode.PUBLICATION, UpperBoundLambda(this, 23))

    override fun getProjectionKind(): Int {
        return 3
    }

    override fun getSupertype(): SupertypeReference {
        return this.lazyUpperBound.value as SupertypeReference
    }

    override fun isNullable(): Boolean {
        return true
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TrackingEvent {
        return this
    }
}
