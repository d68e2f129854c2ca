// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package annotation

import ads.NativeAdLoader
import owner.AnnotationsOwner

class LazyAnnotations(val context: NativeAdLoader, val owner: AnnotationsOwner, val areDeprecationsIncluded: Boolean)
