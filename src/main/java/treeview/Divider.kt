package treeview

/**
 * One divider line of the carousel debug decoration (kind 0 of [TreeEdgeDecoration]). The
 * decoration draws one line per entry, along the parent's full height or width, so an entry carries
 * no data of its own.
 */
class Divider
