// Stand-in for a kotlin-stdlib list helper under the decompiled code's name (not public under it): the n-th element from the end.
package util

object ListUtils {
    @JvmStatic
    fun elementFromEnd(n: Int, list: List<*>): Any? = list[list.size - n]
}
