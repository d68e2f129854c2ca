package vector

/** One command of SVG-style path data: its letter and its numeric values. */
class PathCommand(@JvmField var type: Char, @JvmField var params: FloatArray) {
    /** Deep copy: the values are copied, not shared. */
    constructor(other: PathCommand) : this(other.type, other.params.copyOf())
}
