package core

/**
 * The view-binding contract (a binding exposes its root view) under the name the reel fragments
 * use; it is the same type as the bindings' own LayoutBinding.
 */
typealias ViewBindingBase = databinding.LayoutBinding
