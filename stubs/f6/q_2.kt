// Stand-in for the SeekMap of the ExoPlayer copy bundled in an ad SDK (obfuscated f6.q; not
// served): only used as a type by this app's code.
package f6

interface q_2
