// Stand-in for an embedded ExoPlayer copy's internal media load data (obfuscated, no public
// equivalent): only what this app's code names.
package app.tasks

open class EventPayload
