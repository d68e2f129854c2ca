/*
 * Checks how CategoryVideosLoader filters and orders one category's videos when the video list
 * comes from remote config. Each run builds a fake FirebaseRemoteConfig that serves the fixed
 * JSON. It wraps that in RemoteConfig and ConfigRepository, has the loader publish into a
 * MutableLiveData, and compares the captions it ends up holding.
 */
package com.veltelix.pirates.team.app.android

import androidx.lifecycle.MutableLiveData
import app.config.ConfigRepository
import app.trending.CategoryVideosLoader
import app.trending.ConfigStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelix.pirates.team.app.android.data.model.Category
import com.veltelix.pirates.team.app.android.data.model.Video
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.RemoteConfig

/** The order CategoryVideosLoader gives a category's list, over videos served as remote config. */
@RunWith(RobolectricTestRunner::class)
class CategoryOrderTest {
    @After
    fun stopDi() = stopKoin()

    /**
     * Six videos, with battle and squid appearing twice and guess and other once each. They are
     * interleaved so that any reordering shows in the captions.
     */
    private val json = """[
        {"category_id": "battle", "caption": "b1"}, {"category_id": "squid", "caption": "s1"},
        {"category_id": "battle", "caption": "b2"}, {"category_id": "guess", "caption": "g1"},
        {"category_id": "squid", "caption": "s2"}, {"category_id": "other", "caption": "o1"}]"""

    private fun load(category: Category): List<String> {
        val remote = object : FirebaseRemoteConfig() {
            // Only the config_videos key carries the list; every other key the code reads gets an
            // empty string.
            override fun getString(key: String) = if (key == "config_videos") json else ""
        }
        val repository = ConfigRepository(RuntimeEnvironment.getApplication(), RemoteConfig(remote))
        val sink = MutableLiveData<List<Video>>()
        // runBlocking holds the test until the loader has finished, so the sink is set before it
        // is read below.
        runBlocking { CategoryVideosLoader(ConfigStore(repository, category, sink)).load() }
        // The !! fails the test outright if the loader never gave the sink a value.
        return sink.value!!.map { it.caption }
    }

    @Test
    fun trending_movesEachCategorysFirstVideoToTheEnd_inCategoryOrder() {
        // Traced: b2, s2 and o1 keep their config order. Then b1, s1 and g1, the first videos of
        // battle, squid and guess, follow as s1, b1, g1. o1, the only video of other, is not
        // moved.
        assertEquals(listOf("b2", "s2", "o1", "s1", "b1", "g1"), load(Category.TRENDING))
    }

    @Test
    fun aCategory_keepsOnlyItsVideos_inConfigOrder() {
        assertEquals(listOf("s1", "s2"), load(Category.SQUID_GAME))
        // No config video is tagged for the ranking challenge, so the loader yields an empty list
        // rather than leaving the sink unset.
        assertEquals(emptyList<String>(), load(Category.RANKING_CHALLENGE))
    }
}
