/*
 * Implements RandomSource with the calling thread's ThreadLocalRandom. The nextSmallInt method
 * returns 0 to 499, and nextLongInRange includes start but excludes end.
 */
package app.random

import app.platform.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun nextSmallInt(): Int {
        return ThreadLocalRandom.current().nextInt(0, 500)
    }

    override fun nextLongInRange(start: Long, end: Long): Long {
        return ThreadLocalRandom.current().nextLong(start, end)
    }

    override fun asRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
