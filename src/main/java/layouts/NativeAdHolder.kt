package layouts

/**
 * View binding of the full-screen native ad page (its native ad view and the fallback content);
 * the same type as the page's NativeAdBinding.
 */
typealias NativeAdHolder = app.ui.binding.NativeAdBinding
