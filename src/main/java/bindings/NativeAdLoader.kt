package bindings

/**
 * The views of one list row bound together, as the adapters' view holders hold them; [kind] names the layout the
 * views come from (17: a sound row of layout 2131558620: root LinearLayout, icon, state icon, title and duration).
 */
class NativeAdLoader(
    val root: Any,
    val icon: Any?,
    val stateIcon: Any?,
    val titleText: Any?,
    val durationText: Any?,
    val kind: Int,
)
