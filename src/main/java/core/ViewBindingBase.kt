package core

/**
 * The view-binding contract (a binding exposes its root view) under the name the reel fragments
 * use; it is the same type as androidx ViewBinding.
 */
typealias ViewBindingBase = androidx.viewbinding.ViewBinding
