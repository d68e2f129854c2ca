// Stand-in for Firebase A/B Testing's AbtRegistrar (firebase-abt is not served): only its component factory step.
// Without firebase-abt there is no A/B testing, so the component it builds is a plain, empty object.
package com.google.firebase.abt.component

import com.google.firebase.components.ComponentContainer

class AbtRegistrar {
    companion object {
        @JvmStatic
        fun a(container: ComponentContainer): Any = AbtComponent()
    }

    /** The A/B testing component the factory yields; it holds no testing state. */
    class AbtComponent
}
