/*
 * A TrackingEvent whose supertype is the nullable Any type, taken from the given built-ins at
 * construction. It reports kind 3 and nullable, and refine returns the same instance.
 */
package app.types

import app.builtins.KotlinBuiltIns
import app.types.checker.KotlinTypeRefiner

class NullableAnyType(kotlinBuiltIns: KotlinBuiltIns) : TrackingEvent() {
    val anyType: AbstractKotlinType = kotlinBuiltIns.nullableAnyType

    override fun getProjectionKind(): Int {
        return 3
    }

    override fun getSupertype(): SupertypeReference {
        return this.anyType
    }

    override fun isNullable(): Boolean {
        return true
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TrackingEvent {
        return this
    }
}
