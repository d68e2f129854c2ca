// Points the app's name for Media3's Timeline.Period at the served class.
package media

typealias TimelinePeriod = androidx.media3.common.Timeline.Period
