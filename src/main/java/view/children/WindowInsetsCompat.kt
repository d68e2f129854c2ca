package view.children

/** AndroidX's backward-compatible window insets. */
typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
