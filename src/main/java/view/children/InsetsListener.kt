package view.children

/** The listener AndroidX calls with a view's window insets. */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
