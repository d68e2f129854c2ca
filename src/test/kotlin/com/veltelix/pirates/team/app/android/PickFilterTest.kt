package com.veltelix.pirates.team.app.android

import ads.engine.events.TaggedRunnable
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigRepository
import app.filter.FilterListLoader
import app.filter.FilterViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig
import java.time.Duration

/** The test APK packs no assets, so the filter list comes as a remote value (what getFilters reads first). */
private const val FILTERS = """[
  {"id": "Squid_lightman", "name": "Red light, green light", "type": "squid_game"},
  {"id": "Battle_one", "name": "Battle one", "type": "battle_challenge"},
  {"id": "Squid_lightfake", "name": "Fake red light", "type": "squid_game"}
]"""

private fun remote() = RemoteConfig(object : FirebaseRemoteConfig() {
    override fun getString(key: String): String = if (key == "config_filters") FILTERS else ""
})

@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowCameraView::class],
    instrumentedPackages = ["com.otaliastudios.cameraview"]
)
class PickFilterTest {
    @After
    fun stopDi() = stopKoin()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun settle() { repeat(3) { Thread.sleep(1000); idle(500) } } // lists load off the main thread

    @Test
    fun opensTheFilterListFromTheCamera_andDoneWithNothingChangedKeepsTheFilter() {
        loadKoinModules(module { single { ConfigRepository(RuntimeEnvironment.getApplication(), remote()) } })
        val activity = startAtHome().get()
        idle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        TaggedRunnable(1, home, Video(filterId = "Squid_lightman", soundId = "s1")).run()
        settle()
        val camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment

        activity.findViewById<android.view.View>(R.id.camera_filter_button).performClick()
        settle()
        assertEquals(R.id.filter, activity.navController.currentDestination?.id)
        val filterScreen = host.childFragmentManager.primaryNavigationFragment as FilterFragment
        val list = filterScreen.binding!!.list
        list.measure(720 or 0x40000000, 1280 or 0x40000000); list.layout(0, 0, 720, 1280)
        // Rows: squid header, "Red light, green light" (the current one), "Fake red light", battle header, "Battle one".
        assertEquals(5, list.adapter!!.itemCount)
        filterScreen.binding!!.toolbar.actionButton.performClick()
        settle()

        assertEquals(R.id.filterFragment, activity.navController.currentDestination?.id)
        val (position, filters) = camera.viewModel.filters.value
        assertEquals("Squid_lightman", filters[position].id)
    }

    @Test
    fun groupsFiltersByTypeUnderHeaders_andMarksTheSelectedOne() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = FilterViewModel(Filter(id = "Squid_lightfake"), ConfigRepository(context, remote()))
        FilterListLoader(viewModel, Filter(id = "Squid_lightfake")).load()

        @Suppress("UNCHECKED_CAST")
        val rows = viewModel.filtersFlow.value as List<Filter>
        assertEquals(
            listOf(
                context.getString(R.string.type_squid_game), "Red light, green light", "Fake red light",
                context.getString(R.string.type_battle_challenge), "Battle one"
            ),
            rows.map { it.name }
        )
        assertEquals(listOf("Squid_lightfake"), rows.filter { it.selected }.map { it.id })
    }
}
