// Stand-in for an embedded ExoPlayer copy's internal media period id (obfuscated, no public
// equivalent): only what this app's code names.
package app.tasks

open class CollectionSizes
