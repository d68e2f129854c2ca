// Stand-in for RecyclerView's obfuscated SnapHelper name (v0): the snap helper whose scroll listener
// app.preview.SwipeFilterScrollListener (index 1) carries. f() is SnapHelper's package-private
// snapToTargetExistingView(), reachable only from this package.
package androidx.recyclerview.widget

abstract class v0_2 : SnapHelper() {
    fun f() = snapToTargetExistingView()
}
