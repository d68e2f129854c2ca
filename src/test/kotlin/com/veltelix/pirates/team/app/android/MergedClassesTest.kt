package com.veltelix.pirates.team.app.android

import android.view.View
import androidx.work.SystemClock
import androidx.work.impl.WorkDatabase
import app.sorting.ComparatorAdapter
import app.sorting.ItemScorer
import app.startup.CallableTask
import app.startup.ViewUpdate
import app.task.MultiTaskCallable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Merged classes of issues 17 and 18, run through their own kind branches. */
@RunWith(RobolectricTestRunner::class)
class MergedClassesTest {
    @After
    fun stopDi() = stopKoin()

    @Test
    fun scoreComparatorSortsHighestFirst() {
        val byLength = ComparatorAdapter(ItemScorer { (it as String).length }, 0)
        assertEquals(listOf("ccc", "bb", "a"), listOf("a", "ccc", "bb").sortedWith(byLength))
    }

    @Test
    fun jobSchedulerIdCountsUpAndResetsWhenOutOfRange() {
        val context = RuntimeEnvironment.getApplication()
        val db = WorkDatabase.create(context, { it.run() }, SystemClock(), true)
        val next = { max: Int -> CallableTask(ViewUpdate(db), max, 1).call() }
        assertEquals(0, next(100)) // nothing stored yet counts as 0
        assertEquals(1, next(100))
        assertEquals(2, next(100))
        assertEquals(0, next(1)) // 3 is above the highest allowed id 1: 0 now, 1 stored for the next call
        assertEquals(1, next(1))
        db.close()
    }

    @Test
    fun viewSnapshotOfAnEmptyViewIsEmpty() {
        val view = View(RuntimeEnvironment.getApplication())
        assertEquals("", MultiTaskCallable(view).call())
    }
}
