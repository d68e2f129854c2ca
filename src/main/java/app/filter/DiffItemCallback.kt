/*
 * Serves as one DiffUtil item callback for many list adapters, choosing the comparison by the
 * integer kind given at construction. areItemsTheSame matches items by a key field,
 * areContentsTheSame then decides whether a matched item needs rebinding, and getChangePayload
 * sends a partial-update payload only for kind 8. Each kind casts both items to a fixed model
 * type, so an adapter must pass the kind that fits its items or the cast throws
 * ClassCastException.
 */
package app.filter

import com.veltelix.pirates.team.app.android.data.model.CountdownSelector
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.GuidelineItem
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.data.model.TimeLimitSelector
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.VideoAds
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import com.veltelix.pirates.team.app.android.data.model.ranking.Quiz
import com.language_onboard.data.model.LanguageSelector

class DiffItemCallback<T : Any>(val kind: Int) : androidx.recyclerview.widget.DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // Most kinds use the model's equals, but kind 2 compares references, so an equal but newly
        // built GuidelineItem still counts as changed. Any unlisted kind, including negative ones,
        // falls to the TimeLimitSelector branch.
        return when (kind) {
            0 -> (oldItem as Filter) == (newItem as Filter)
            1 -> (oldItem as LanguageSelector) == (newItem as LanguageSelector)
            2 -> (oldItem as GuidelineItem) === (newItem as GuidelineItem)
            3 -> (oldItem as VideoLocal) == (newItem as VideoLocal)
            4 -> (oldItem as Video) == (newItem as Video)
            5 -> (oldItem as Video) == (newItem as Video)
            6 -> (oldItem as VideoAds) == (newItem as VideoAds)
            7 -> (oldItem as LanguageSelector) == (newItem as LanguageSelector)
            8 -> (oldItem as Sound) == (newItem as Sound)
            9 -> (oldItem as Quiz) == (newItem as Quiz)
            10 -> (oldItem as Quiz) == (newItem as Quiz)
            11 -> (oldItem as Filter) == (newItem as Filter)
            // The countdown item is compared by reference and the selection flag by value, so
            // either a new item object or a toggled isSelected reports a change.
            12 -> {
                (oldItem as CountdownSelector).countDownItem === (newItem as CountdownSelector).countDownItem && oldItem.isSelected == newItem.isSelected
            }
            else -> {
                (oldItem as TimeLimitSelector).timeLimit === (newItem as TimeLimitSelector).timeLimit && oldItem.selected == newItem.selected
            }
        }
    }

    /**
     * Identity comes from a stable key per kind: id for Filter, Video and Sound, country code for
     * LanguageSelector, image for GuidelineItem, path for VideoLocal, imageUrl for Quiz, and
     * duration for the two selector types.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> {
                (oldItem as Filter).id == (newItem as Filter).id
            }
            1 -> {
                (oldItem as LanguageSelector).language.countryCode == (newItem as LanguageSelector).language.countryCode
            }
            2 -> {
                (oldItem as GuidelineItem).image == (newItem as GuidelineItem).image
            }
            3 -> {
                (oldItem as VideoLocal).path == (newItem as VideoLocal).path
            }
            4 -> {
                (oldItem as Video).id == (newItem as Video).id
            }
            5 -> {
                (oldItem as Video).id == (newItem as Video).id
            }
            // Both items must pass isVideoNotNull before ids are compared, so two VideoAds entries
            // without a video never match and are diffed as a removal plus an insertion.
            6 -> {
                (oldItem as VideoAds).isVideoNotNull() && (newItem as VideoAds).isVideoNotNull() && oldItem.video?.id == newItem.video?.id
            }
            7 -> {
                (oldItem as LanguageSelector).language.countryCode == (newItem as LanguageSelector).language.countryCode
            }
            8 -> {
                (oldItem as Sound).id == (newItem as Sound).id
            }
            9 -> {
                (oldItem as Quiz).imageUrl == (newItem as Quiz).imageUrl
            }
            10 -> {
                (oldItem as Quiz).imageUrl == (newItem as Quiz).imageUrl
            }
            11 -> {
                (oldItem as Filter).id == (newItem as Filter).id
            }
            // Entries with equal durations are the same item even when their countDownItem objects
            // differ, and areContentsTheSame then reports the new reference as changed content.
            12 -> {
                (oldItem as CountdownSelector).countDownItem.duration == (newItem as CountdownSelector).countDownItem.duration
            }
            else -> {
                (oldItem as TimeLimitSelector).timeLimit.duration == (newItem as TimeLimitSelector).timeLimit.duration
            }
        }
    }

    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return when (kind) {
            // Returns "duration_changed" only when the duration differs and isSelected is
            // unchanged; for example, 30 to 45 with selection kept sends the payload, while any
            // selection change returns null and leads to a full rebind.
            8 -> {
                val old = oldItem as Sound
                val item = newItem as Sound
                if (old.duration == item.duration || old.isSelected == item.isSelected) {
                    val oldSelector = oldItem as Sound
                    val newSelector = newItem as Sound
                    if (oldSelector.duration != newSelector.duration) {
                        return "duration_changed"
                    }
                    return null
                }

                return null
            }
            else -> {
                // The base callback gives no payload here.
                super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
