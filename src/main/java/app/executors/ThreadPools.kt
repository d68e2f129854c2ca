/*
 * Builds a fixed-size thread pool and computes the last element of an integer progression.
 */
package app.executors

import androidx.work.b_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

fun createThreadPool(asDaemon: Boolean): ExecutorService {
    val factory = b_2(asDaemon)
    // The thread count is availableProcessors - 1 clamped to 2..4. For example, 1 or 2 cores give
    // 2 threads, 4 cores give 3 and 8 cores give 4.
    return Executors.newFixedThreadPool(
        maxOf(2, minOf(Runtime.getRuntime().availableProcessors() - 1, 4)),
        factory
    )
}

// Returns the last element reached when stepping from start towards end with the given step.
fun lastProgressionElement(start: Int, end: Int, step: Int): Int {
    var last = end
    if (step > 0) {
        if (start < end) {
            // End moves down by (end - start) mod step, with remainders made non-negative. For
            // example, start 0, end 10, step 3: 1 - 0 = 1, so 9 is returned.
            val endRem = end % step
            val endMod = if (endRem < 0) endRem + step else endRem
            val startRem = start % step
            val diffRem = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
            last -= if (diffRem < 0) diffRem + step else diffRem
        }
    } else {
        // Only step <= 0 reaches here, so this rejects exactly zero.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        // This mirrors the positive case: end moves up by (start - end) mod -step. If start is not
        // past end, end is returned unchanged.
        if (start > end) {
            val negStep = -step
            val startRem = start % negStep
            val startMod = if (startRem < 0) startRem + negStep else startRem
            val endRem = end % negStep
            val diffRem = (startMod - (if (endRem < 0) endRem + negStep else endRem)) % negStep
            last += if (diffRem < 0) diffRem + negStep else diffRem
        }
    }
    return last
}
