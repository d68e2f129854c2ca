package app.coloring.view

/** The side of the calculation battle the player picked: left or right calculations. */
enum class BattleSide { LEFT, RIGHT }
