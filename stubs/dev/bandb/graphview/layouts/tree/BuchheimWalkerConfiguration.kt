// Stand-in for graphview's BuchheimWalkerConfiguration (dev.bandb.graphview, not served): only the
// members this app's code uses. Orientation 1 top-bottom, 2 bottom-top, 3 left-right, 4 right-left.
package dev.bandb.graphview.layouts.tree

class BuchheimWalkerConfiguration(
    val siblingSeparation: Int,
    val levelSeparation: Int,
    val subtreeSeparation: Int,
    val orientation: Int,
) {
    class Builder {
        private var siblingSeparation = 100
        private var levelSeparation = 100
        private var subtreeSeparation = 100
        private var orientation = 1

        fun setSiblingSeparation(value: Int) = apply { siblingSeparation = value }
        fun setLevelSeparation(value: Int) = apply { levelSeparation = value }
        fun setSubtreeSeparation(value: Int) = apply { subtreeSeparation = value }
        fun setOrientation(value: Int) = apply { orientation = value }
        fun build() = BuchheimWalkerConfiguration(siblingSeparation, levelSeparation, subtreeSeparation, orientation)
    }
}
