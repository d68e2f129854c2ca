// Stand-in for an obfuscated SDK JSON reader O2.a (not served): only the members app.render.gl.RenderResource
// calls. It reads the numbers it was built with, optionally wrapped in one array.
package O2

open class a_2(private val numbers: List<Double>, private val wrapped: Boolean = false) {
    private var index = 0
    private var entered = false

    /** The kind of the next token: 1 is the start of an array, 7 a number. */
    open fun r(): Int = if (wrapped && !entered && index == 0) 1 else 7

    /** Enters the array. */
    open fun a() {
        entered = true
    }

    /** Whether another value follows. */
    open fun j(): Boolean = index < numbers.size

    /** The next number. */
    open fun l(): Double = numbers[index++]

    /** Leaves the array. */
    open fun f() {
        entered = false
    }
}
