/*
 * Checks the filter and sound pickers reached from the camera, the grouping of filters under type
 * headers, and the parsing of every data config type, all fed from a stubbed FirebaseRemoteConfig
 * rather than shipped assets. remote() wraps an anonymous FirebaseRemoteConfig whose getString
 * answers only the filters and sounds keys, and each test builds a ConfigRepository on it, either
 * registered in Koin for the app's screens or constructed directly. The screen test starts at
 * home, opens the camera with a TaggedRunnable, then goes to the filter and sound screens and
 * back, calling settle after each step because the lists load off the main thread and must arrive
 * before any assertion.
 */
package com.veltelix.pirates.team.app.android

import ads.engine.events.TaggedRunnable
import android.os.Looper
import android.os.Parcel
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigRepository
import app.filter.FilterListLoader
import app.filter.FilterViewModel
import app.sounds.SoundAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.BattleOperator
import com.veltelix.pirates.team.app.android.data.model.CalculateBattleChallenge
import com.veltelix.pirates.team.app.android.data.model.battle.ImageMatcher
import com.veltelix.pirates.team.app.android.data.model.battle.NodeWithEdge
import com.veltelix.pirates.team.app.android.data.model.battle.PuzzleConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.FillChallenge
import com.veltelix.pirates.team.app.android.data.model.coloring.HairMatch
import com.veltelix.pirates.team.app.android.data.model.coloring.PuzzleNormal
import com.veltelix.pirates.team.app.android.data.model.guess.GuessObject
import com.veltelix.pirates.team.app.android.data.model.ranking.Quiz
import com.veltelix.pirates.team.app.android.data.model.ranking.QuizBattle
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment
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

/** Filters and sounds come as remote values (read before the shipped assets), so the tests do not follow asset edits. */
private const val FILTERS = """[
  {"id": "Squid_lightman", "name": "Red light, green light", "type": "squid_game", "thumb_url": "a.jpg"},
  {"id": "Battle_one", "name": "Battle one", "type": "battle_challenge", "thumb_url": "b.jpg"},
  {"id": "Squid_lightfake", "name": "Fake red light", "type": "squid_game", "thumb_url": "c.jpg"}
]"""

/**
 * The sound screen test expects each title to be the sound_url file name without its extension,
 * underscores shown as spaces.
 */
private const val SOUNDS = """[
  {"id": "s1", "sound_url": "red_light_green_light.mp3", "duration": "00:30"},
  {"id": "s2", "sound_url": "squid_theme.mp3", "duration": "00:45"}
]"""

/**
 * Any key other than the two reads as an empty string; filters can be swapped per call, as the
 * parser test does with one filter per case.
 */
private fun remote(filters: String = FILTERS) = RemoteConfig(object : FirebaseRemoteConfig() {
    override fun getString(key: String): String = mapOf("config_filters" to filters, "config_sounds" to SOUNDS)[key] ?: ""
})

/**
 * CameraView is replaced by ShadowCameraView; instrumentedPackages makes Robolectric instrument
 * the cameraview library so that shadow can apply.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowCameraView::class],
    instrumentedPackages = ["com.otaliastudios.cameraview"]
)
class PickFilterTest {
    // Koin is started by the application in each test, and the modules loaded here stay in it
    // until it is stopped.
    @After
    fun stopDi() = stopKoin()

    // Advances the main looper's clock by ms and runs what falls due in that time; the default 0
    // runs only what is due now.
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // Each round gives background loading a second of real time, then half a second of looper time
    // to deliver its results, about three seconds of wall time per call.
    private fun settle() { repeat(3) { Thread.sleep(1000); idle(500) } } // lists load off the main thread

    // A fixed 720 by 1280 layout makes the list bind its rows, so findViewHolderForAdapterPosition
    // has a holder for each row the test reads; a row laid out past the bottom would have none.
    private fun RecyclerView.laidOut() = apply { measure(720 or 0x40000000, 1280 or 0x40000000); layout(0, 0, 720, 1280) }

    @Test
    fun picksAnotherFilterAndASoundFromTheCamera() {
        loadKoinModules(module { single { ConfigRepository(RuntimeEnvironment.getApplication(), remote()) } })
        val activity = startAtHome().get()
        idle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Running the runnable with home and a Video carrying a filter id and a sound id opens the
        // camera with both selected, as the checks below rely on.
        TaggedRunnable(1, home, Video(filterId = "Squid_lightman", soundId = "s1")).run()
        settle()
        val camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment
        // The filters value destructures into the selected index and the list, so this reads the
        // selected filter's id.
        fun cameraFilter() = camera.viewModel.filters.value.let { (position, filters) -> filters[position].id }
        // Taps the camera's filter button, checks that the picker destination opened and returns
        // the fragment now shown, which is why filterScreen is fetched again for each trip.
        fun openFilters(): FilterFragment {
            activity.findViewById<android.view.View>(R.id.camera_filter_button).performClick()
            settle()
            assertEquals(R.id.filter, activity.navController.currentDestination?.id)
            return host.childFragmentManager.primaryNavigationFragment as FilterFragment
        }
        fun FilterFragment.rows() = binding.list.laidOut().let { list ->
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        }

        // Done with nothing changed keeps the filter.
        var filterScreen = openFilters()
        // Rows: squid header, "Red light, green light" (the current one), "Fake red light", battle header, "Battle one".
        assertEquals(5, filterScreen.rows().size)
        // The toolbar's action button is Done.
        filterScreen.binding.toolbar.actionButton.performClick()
        settle()
        // Back on R.id.filterFragment, the destination that shows the camera, with the filter the
        // Video asked for.
        assertEquals(R.id.filterFragment, activity.navController.currentDestination?.id)
        assertEquals("Squid_lightman", cameraFilter())

        // Picking another filter marks it in the list, and Done brings it to the camera selected.
        filterScreen = openFilters()
        // Row 0 is the squid header and row 1 the current filter, so row 2 is "Fake red light".
        filterScreen.rows()[2].performClick()
        settle()
        @Suppress("UNCHECKED_CAST")
        val rows = (filterScreen.viewModelLazy.value as FilterViewModel).filtersState.value as List<Filter>
        assertEquals(listOf("Squid_lightfake"), rows.filter { it.selected }.map { it.id })
        filterScreen.binding.toolbar.actionButton.performClick()
        settle()
        assertEquals(R.id.filterFragment, activity.navController.currentDestination?.id)
        assertEquals("Squid_lightfake", cameraFilter())
        // The camera's own filter adapter marks the same single filter.
        assertEquals(listOf("Squid_lightfake"), camera.filterAdapter.currentList.filter { it.selected }.map { it.id })

        // The sound list shows "None" then the sounds, the camera's sound marked; the one picked comes back shown.
        camera.binding!!.sound.root.performClick()
        settle()
        assertEquals(R.id.sound, activity.navController.currentDestination?.id)
        val soundScreen = host.childFragmentManager.primaryNavigationFragment as SoundFragment
        // Laid out at the fixed size so that all three rows have view holders.
        val soundRows = soundScreen.binding.list.laidOut().let { list ->
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        }
        val titles = soundRows.map { it.findViewById<TextView>(R.id.sound_title).text.toString() }
        // Row 0, "None", comes before the two remote sounds.
        assertEquals(listOf("None", "red light green light", "squid theme"), titles)
        // s1, the sound the Video named, is marked on arrival.
        assertEquals(listOf("s1"), (soundScreen.soundAdapter.value as SoundAdapter).currentList.filter { it.isSelected }.map { it.id })
        // Row 2 is s2; Done hands it back to the camera's view model, whose sound label then shows
        // its title.
        soundRows[2].performClick()
        settle()
        soundScreen.binding.toolbar.actionButton.performClick()
        settle()
        assertEquals(R.id.filterFragment, activity.navController.currentDestination?.id)
        assertEquals("s2", camera.viewModel.selectedSound.value?.id)
        assertEquals("squid theme", camera.binding!!.sound.soundName.text.toString())
    }

    @Test
    fun groupsFiltersByTypeUnderHeaders_andMarksTheSelectedOne() {
        val context = RuntimeEnvironment.getApplication()
        // The view model and the loader are both given the selected filter, which is how one row
        // ends up marked.
        val viewModel = FilterViewModel(Filter(id = "Squid_lightfake"), ConfigRepository(context, remote()))
        // load() is called on the test thread and the rows are read right after it, with no
        // settle.
        FilterListLoader(viewModel, Filter(id = "Squid_lightfake")).load()

        @Suppress("UNCHECKED_CAST")
        val rows = viewModel.filtersFlow.value as List<Filter>
        // Header names come from the type string resources; groups follow the order their type
        // first appears, so "Battle one" moves below both squid filters.
        assertEquals(
            listOf(
                context.getString(R.string.type_squid_game), "Red light, green light", "Fake red light",
                context.getString(R.string.type_battle_challenge), "Battle one"
            ),
            rows.map { it.name }
        )
        // Only the filter passed in is marked, even though "Red light, green light" comes before
        // it.
        assertEquals(listOf("Squid_lightfake"), rows.filter { it.selected }.map { it.id })
    }

    @Test
    fun parsesTheDataConfigOfEachType() {
        // type_data_config, one item of it, and what the parser must give for it.
        val cases = listOf<Triple<String, String, (BaseDataConfig) -> Any?>>(
            Triple("battle_challenge", """"start_score": 3, "calculations": [{"left": {"unit": 2, "operator": "MULTIPLY"}}]""",
                { (it as CalculateBattleChallenge).startScore to it.calculations[0].left.operator } ),
            Triple("coloring_challenge", """"id": 4, "buckets": [{"index": 0, "hexColor": "#FF0000", "background": "b", "position": "top_left"}]""",
                { (it as FillChallenge).id to it.buckets[0].hexColor }),
            Triple("guess_character", """"image_url": "cat.png"""", { (it as GuessObject).imageUrl }),
            Triple("quiz_battle", """"answer_left": "Cat", "correct_answer": "Cat"""", { (it as QuizBattle).answerLeft to it.correctAnswer }),
            Triple("quiz_ranking", """"id": 2, "image_url": "2.png"""", { (it as Quiz).id to it.imageUrl }),
            Triple("squid_math", """"nodes": [{"id": 1, "x": 0.5, "y": 0.25, "show_win": true}], "edges": [{"startNode": 0, "endNode": 1}]""",
                { (it as NodeWithEdge).nodes[0].showWin to it.edges[0].endNode }),
            Triple("image_matcher", """"target": "t", "image_pairs": [{"left": "l", "result_right": "rr"}], "final_result": "f"""",
                { (it as ImageMatcher).imagePairs[0].resultRight to it.finalResult }),
            Triple("hair_match", listOf("default1", "default2", "default3", "hair1", "hair2", "hair3")
                .joinToString { """"$it": {"id": "$it", "url": "$it.png"}""" } + """, "default_hair_pairs": ["hair2"]""",
                { (it as HairMatch).hair3.url to it.defaultHairPairs }),
            Triple("battle_puzzle", """"row1": "a", "row2": "b", "row3": "c", "column1": "d", "column2": "e", "target": "t", "results": [true, false]""",
                { (it as PuzzleConfig).row3 to it.results }),
            Triple("battle_puzzle_2", """"target": "t", "column1": {"id": "c1", "url": "u1"}, "column2": {"id": "c2", "url": "u2"}, "row1": {"id": "r1", "url": "u3"}, "results": ["c1"]""",
                { (it as PuzzleNormal).column2.id to it.results })
        )
        // Results in case order; the first pairs start_score 3 with the MULTIPLY operator of the
        // first calculation's left side.
        val expected = listOf<Any?>(
            3 to BattleOperator.MULTIPLY, 4 to "#FF0000", "cat.png", "Cat" to "Cat", 2 to "2.png", true to 1, "rr" to "f",
            "hair3.png" to listOf("hair2"), "c" to listOf(true, false), "c2" to listOf("c1")
        )
        val context = RuntimeEnvironment.getApplication()
        val parsed = cases.map { (type, fields, read) ->
            val json = """[{"id": "f", "type": "battle_challenge", "data_config": [{"type_data_config": "$type", $fields}]}]"""
            // single() fails the case if parsing gives no filter or more than one.
            val filter = ConfigRepository(context, remote(json)).getFilters().single()
            // A filter handed between screens in a parcel comes back whole, its config as its own type.
            val parcel = Parcel.obtain()
            // Written with flags 0 and read back from position 0; assertEquals then relies on the
            // filter's equals, data config included.
            filter.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(filter, Filter.CREATOR.createFromParcel(parcel))
            // The reader casts the lone config, so a case that maps to the wrong class fails here
            // with a ClassCastException.
            filter.dataConfig!!.single().let(read)
        }
        assertEquals(expected, parsed)
        // An unknown type fails the whole config, which then parses as no filters.
        val unknown = """[{"id": "f", "type": "battle_challenge", "data_config": [{"type_data_config": "chess"}]}]"""
        // "chess" is none of the listed types, and the filters value then parses to an empty list
        // rather than throwing.
        assertEquals(emptyList<Filter>(), ConfigRepository(context, remote(unknown)).getFilters())
    }
}
