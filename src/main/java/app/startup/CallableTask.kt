/*
 * Runs one of two jobs when called. Type 0 loads a Lottie raw resource, passing a cache key only
 * when the view caches compositions. Any other type reads the stored "next_job_scheduler_id" from
 * the WorkDatabase, writes back the next value and returns an id from 0 to value.
 */
package app.startup

import androidx.work.impl.model.Preference as PreferenceEntry
import com.airbnb.lottie.LottieAnimationView
import androidx.work.impl.WorkDatabase
import java.util.concurrent.Callable

class CallableTask(
    val target: Any,
    val value: Int,
    val type: Int
) : Callable<Any> {
    override fun call(): Any {
        when (type) {
            0 -> {
                val resId = value
                val view = target as LottieAnimationView
                // When cacheComposition is true, the key is built from the resource id and the
                // context. Otherwise null is passed.
                return if (view.cacheComposition) {
                    val context = view.getContext()
                    val cacheKey = BannerContext.rawResourceCacheKey(resId, context)
                    BannerContext.loadRawResource(context, resId, cacheKey)
                } else {
                    BannerContext.loadRawResource(view.getContext(), resId, null)
                }
            }
            else -> {
                val view = target as ViewUpdate
                val workDatabase = view.database as WorkDatabase
                val longValue = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id")
                // A missing preference counts as 0.
                var id = 0
                if (longValue != null) {
                    id = longValue.toInt()
                }
                // Increment id, wrapping to 0 after Int.MAX_VALUE
                val nextId = if (id == Int.MAX_VALUE) 0 else id + 1
                // The next id is stored before the range check. For example, stored 5 returns 5
                // and stores 6, while stored Int.MAX_VALUE stores 0.
                workDatabase.preferenceDao().insertPreference(PreferenceEntry("next_job_scheduler_id", nextId.toLong()))
                // Ensure returned id is within allowed range
                if (id < 0 || id > value) {
                    // Reset to 1 if out of range
                    workDatabase.preferenceDao().insertPreference(PreferenceEntry("next_job_scheduler_id", 1L))
                    // With value 100 and a stored 101, this call returns 0 and overwrites the
                    // store with 1, so the next call returns 1.
                    id = 0
                }
                return id
            }
        }
    }
}
