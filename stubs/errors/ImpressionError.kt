// Stand-in for the Chartboost SDK's internal impression error (CBError.Impression, not served): only the value
// this code uses.
package errors

enum class ImpressionError { WEB_VIEW_PAGE_LOAD_TIMEOUT }
