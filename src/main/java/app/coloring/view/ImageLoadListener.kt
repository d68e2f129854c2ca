package app.coloring.view

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/**
 * The shared flag lets the continuation resume only once. Failure resumes with false and success
 * resumes with true.
 */
class ImageLoadListener(
    val resumed: AtomicBoolean,
    val continuation: Continuation<Boolean>
) : k4.f_2 {

    override fun a(exception: U3.t_2?, target: l4.e_2): Boolean {
        if (!resumed.get()) {
            resumed.set(true)
            continuation.resumeWith(Result.success(false))
        }
        return true
    }

    override fun b(dataSource: Int, resource: Any?, model: Any): Boolean {
        if (!resumed.get()) {
            resumed.set(true)
            continuation.resumeWith(Result.success(true))
        }
        return true
    }
}
