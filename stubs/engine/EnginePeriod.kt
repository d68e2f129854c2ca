// Stand-in for the second embedded ExoPlayer copy's timeline period (obfuscated, no public
// equivalent): only what this app's code names.
package engine

open class EnginePeriod
