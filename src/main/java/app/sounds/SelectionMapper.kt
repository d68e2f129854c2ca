/*
 * Combines two upstream values into a selection result, ignoring the third argument. In mode 0 it
 * returns the sound list with the matching sound flagged and given the selection's duration,
 * paired with the unchanged Boolean. Otherwise it returns the selected filter's index and the
 * filter list with that entry copied as selected.
 */
package app.sounds

import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.Sound

// Mode 0 marks the selected sound in a sound list, any other mode marks the selected filter.
class SelectionMapper(val mode: Int) : Function3<Any?, Any?, Any?, Any?> {
    var first: Any? = null
    var second: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // every call works on a fresh instance holding the two combined values
        val mapper = SelectionMapper(mode)
        mapper.first = p1
        mapper.second = p2
        return mapper.map()
    }

    private fun map(): Any {
        when (mode) {
            0 -> {
                val (sounds, idle) = first as Pair<List<Sound>, Boolean>
                val selected = second as Sound?
                return Pair(
                    sounds.map { sound ->
                        val isSelected = sound.id == selected?.id
                        sound.copy(
                            isSelected = isSelected,
                            duration = if (isSelected) {
                                // This falls back to an empty string when the selection's duration
                                // is null.
                                selected?.duration ?: ""
                            } else {
                                sound.duration
                            }
                        )
                    },
                    idle
                )
            }
            else -> {
                val selected = first as Filter?
                val filters = second as List<Filter>
                // A missing selection or an empty list yields (-1, empty list) rather than the
                // unmarked filters.
                if (selected == null || filters.isEmpty()) {
                    return Pair(-1, emptyList<Any>())
                }
                var position = -1
                val filterList = filters.mapIndexed { index, filter ->
                    if (filter.id == selected.id) {
                        // If several filters share the id, all are marked and position ends at the
                        // last of them.
                        position = index
                        filter.copy(selected = true)
                    } else {
                        filter
                    }
                }
                return Pair(position, filterList)
            }
        }
    }
}
