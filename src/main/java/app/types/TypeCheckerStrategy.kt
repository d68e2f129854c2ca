/*
 * Holds three shared strategies for reducing a type marker to a simple type through the state's
 * type system. SUBTYPE uses toSimpleSubtype, SUPERTYPE uses toSimpleSupertype, and NOT_SUPPORTED
 * throws. Any mode other than 0 and 1 behaves like SUPERTYPE.
 */
package app.types

import app.types.model.KotlinTypeMarker
import app.types.model.SimpleTypeMarker

class TypeCheckerStrategy(val mode: Int) : TypeErrorFactory() {

    override fun checkSubtype(state: BannerView, type: KotlinTypeMarker): SimpleTypeMarker {
        when (mode) {
            0 -> return state.typeSystem.toSimpleSubtype(type)
            1 -> throw UnsupportedOperationException("Should not be called")
            else -> return state.typeSystem.toSimpleSupertype(type)
        }
    }

    companion object {
        @JvmField
        val SUBTYPE = TypeCheckerStrategy(0)

        @JvmField
        val NOT_SUPPORTED = TypeCheckerStrategy(1)

        @JvmField
        val SUPERTYPE = TypeCheckerStrategy(2)
    }
}
