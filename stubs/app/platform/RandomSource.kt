// Stand-in for kotlin-stdlib's internal PlatformImplementations random source (not public): only the members this app's code overrides.
package app.platform

import java.util.Random

abstract class RandomSource {
    abstract fun nextSmallInt(): Int
    abstract fun nextLongInRange(start: Long, end: Long): Long
    abstract fun asRandom(): Random
}
