// Stand-in for the first-frame event lambda of Media3's DefaultAnalyticsCollector.onRenderedFirstFrame (a
// synthetic class, not public): the values it carries to the analytics listeners.
package analytics

class RenderedFrameEvent(val eventTime: Long, val output: Any?, val renderTimeMs: Long, val variant: Int)
