/*
 * Loads the filter, sound and video lists from remote config strings, falling back to a bundled
 * asset file of the same name when the remote value is empty. Each getter builds its own Moshi
 * instance and parses a JSON array into its list. Filters also need a polymorphic adapter so that
 * each nested data config becomes the right subclass. Any read or parse failure is logged and
 * turned into an empty list, so callers never see an exception.
 */
package app.config

import android.content.Context
import android.util.Log
import com.veltelix.pirates.team.app.android.data.model.CalculateBattleChallenge
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.FilterType
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.battle.ImageMatcher
import com.veltelix.pirates.team.app.android.data.model.battle.NodeWithEdge
import com.veltelix.pirates.team.app.android.data.model.battle.PuzzleConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.FillChallenge
import com.veltelix.pirates.team.app.android.data.model.coloring.HairMatch
import com.veltelix.pirates.team.app.android.data.model.coloring.PuzzleNormal
import com.veltelix.pirates.team.app.android.data.model.guess.GuessObject
import com.veltelix.pirates.team.app.android.data.model.ranking.Quiz
import com.veltelix.pirates.team.app.android.data.model.ranking.QuizBattle
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import remoteconfig.RemoteConfig
import java.io.InputStream

/**
 * The context is used only to open asset files; remoteConfig supplies the first-choice JSON for
 * each key.
 */
class ConfigRepository(
    val context: Context,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * Returns the parsed filter list, or an empty list if parsing fails or the JSON is the literal
     * null.
     */
    fun getFilters(): List<Filter> {
        var filters: List<Filter> = listOf()
        try {
            // readAssetJson appends ".json", so this reads assets/config_filters.json; if both
            // sources are empty, parsing the empty text throws and the result is an empty list.
            val filtersJson = remoteConfig.getString("config_filters").ifEmpty { readAssetJson("config_filters") }
            // The "type_data_config" field of each data_config object picks the subclass; an
            // object whose "type_data_config" matches no registered label makes fromJson throw, and the catch below then returns
            // an empty list for the whole config.
            val types = PolymorphicJsonAdapterFactory.of(BaseDataConfig::class.java, "type_data_config")
                .withSubtype(
                    CalculateBattleChallenge::class.java,
                    FilterType.BATTLE_CHALLENGE.id
                )
                .withSubtype(FillChallenge::class.java, FilterType.COLORING_CHALLENGE.id)
                .withSubtype(GuessObject::class.java, FilterType.GUESS_CHARACTER.id)
                .withSubtype(QuizBattle::class.java, "quiz_battle")
                .withSubtype(Quiz::class.java, "quiz_ranking")
                .withSubtype(NodeWithEdge::class.java, "squid_math")
                .withSubtype(ImageMatcher::class.java, "image_matcher")
                .withSubtype(HairMatch::class.java, "hair_match")
                .withSubtype(PuzzleConfig::class.java, "battle_puzzle")
                .withSubtype(PuzzleNormal::class.java, "battle_puzzle_2")

            // The polymorphic factory is added before KotlinJsonAdapterFactory so that
            // BaseDataConfig fields go through the type-label lookup and not through plain
            // reflection.
            val typeAdapter = Moshi.Builder().add(types).add(KotlinJsonAdapterFactory())
                .build()
                .adapter<List<Filter>>(
                    Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(), null
                )
            // fromJson yields null only for a JSON null, in which case the empty default is kept.
            filters = typeAdapter.fromJson(filtersJson) ?: filters
            Log.d("TAG::", filters.toString())
        } catch (e: Exception) {
            Log.d("TAG::", "getFilters: $e")
            e.printStackTrace()
        }
        return filters
    }

    /**
     * Uses the same remote-then-asset lookup as getFilters, but with no polymorphic types, since
     * Sound is decoded directly by reflection.
     */
    fun getSounds(): List<Sound> {
        var videos: List<Sound> = listOf()
        try {
            val videoJson = remoteConfig.getString("config_sounds").ifEmpty {
                readAssetJson(
                    "config_sounds"
                )
            }
            val typeAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter<List<Sound>>(
                    Types.newParameterizedType(List::class.java, Sound::class.java),
                    emptySet(),
                    null
                )
            // A malformed entry makes the whole call fall through to the catch, so no partial list
            // is ever returned.
            videos = typeAdapter.fromJson(videoJson) ?: videos
            Log.d("TAG::", "getSounds: $videos")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("TAG::", "getSounds: $e")
        }

        return videos
    }

    /**
     * Any id present in the JSON is discarded; for three entries the result carries ids 1, 2 and
     * 3, whatever the source says.
     */
    fun getVideos(): List<Video> {
        var videos: List<Video> = listOf()
        try {
            val videoJson = remoteConfig.getString("config_videos").ifEmpty {
                readAssetJson(
                    "config_videos"
                )
            }
            val typeAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter<List<Video>>(
                    Types.newParameterizedType(List::class.java, Video::class.java),
                    emptySet(),
                    null
                )
            // Videos are numbered starting from 1 in list order
            videos = (typeAdapter.fromJson(videoJson) ?: videos).mapIndexed { index, it ->
                it.copy(
                    id = index + 1
                )
            }
        } catch (e: Exception) {
            // On failure the empty list from the declaration is returned unchanged.
            e.printStackTrace()
            Log.d("TAG::", e.toString())

        }

        return videos
    }

    /**
     * Returns the file text, or an empty string if the asset is missing or cannot be read; callers
     * treat that empty string as a parse failure.
     */
    private fun readAssetJson(path: String): String = try {
        val inputStream: InputStream = context.assets.open("$path.json")
        val bufferedReader = inputStream.bufferedReader()
        // use closes the reader, and with it the asset stream, even when readText throws.
        bufferedReader.use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
