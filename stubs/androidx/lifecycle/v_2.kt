// Obfuscated name (androidx.lifecycle.v) that the app's code uses for Lifecycle's public
// LifecycleObserver marker interface (served): a type alias, no new type.
package androidx.lifecycle

typealias v_2 = LifecycleObserver
