// Stand-in for the start-offset seek map of the ExoPlayer copy bundled in an ad SDK (obfuscated
// k6.c; not served): wraps the seek map for the start-offset output.
package k6

import app.ads.parser.PositionedInput
import f6.q_2

class c_2(@JvmField val output: PositionedInput, @JvmField val seekMap: q_2) : q_2
