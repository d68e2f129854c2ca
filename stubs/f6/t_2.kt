// Stand-in for the track output of the ExoPlayer copy bundled in an ad SDK (obfuscated f6.t; not
// served): only used as a type by this app's code.
package f6

interface t_2
