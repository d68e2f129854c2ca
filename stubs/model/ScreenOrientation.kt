// Stand-in for an ad SDK's internal screen-orientation enum (not served): only the values encoding.AppUtils returns.
package model

enum class ScreenOrientation {
    PORTRAIT,
    PORTRAIT_REVERSE,
    PORTRAIT_LEFT,
    PORTRAIT_RIGHT,
    LANDSCAPE,
    LANDSCAPE_LEFT,
    LANDSCAPE_RIGHT,
    LANDSCAPE_REVERSE,
}
