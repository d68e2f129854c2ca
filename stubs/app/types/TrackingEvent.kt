// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.types

import app.types.checker.KotlinTypeRefiner

abstract class TrackingEvent {
    abstract fun getProjectionKind(): Int
    abstract fun getSupertype(): SupertypeReference
    abstract fun isNullable(): Boolean
    abstract fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TrackingEvent
}
