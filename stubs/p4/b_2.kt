// Stand-in for Glide's FactoryPools.Poolable as the app's pool code uses it: Glide's
// StateVerifier.setRecycled is package-private, so the recycled flag is a plain field here.
package p4

interface b_2 {
    /** The object's state verifier; a is true while the object sits in the pool. */
    fun e(): RecycleState
}

class RecycleState {
    @JvmField
    var a: Boolean = false
}
