package app.navigation

/**
 * Collects navigation options: single-top, restore state, the destination to pop up to (inclusive,
 * saving state) and, through [anim], the transition animations, which go straight into [builder].
 * The other values are copied into [builder] by whoever builds the options.
 */
class NavOptionsBuilder {
    @JvmField val builder = NavOptionsSettings()
    @JvmField var launchSingleTop = false
    @JvmField var restoreState = false
    @JvmField var popUpToId = -1
    @JvmField var inclusive = false
    @JvmField var saveState = false

    /**
     * The block runs on a fresh AnimationBuilder, so every call overwrites all four animations.
     * Any animation the block does not set becomes -1, even if an earlier call set it.
     */
    fun anim(animBuilder: (AnimationBuilder) -> Unit) {
        val anims = AnimationBuilder().apply(animBuilder)
        builder.enterAnim = anims.enterAnim
        builder.exitAnim = anims.exitAnim
        builder.popEnterAnim = anims.popEnterAnim
        builder.popExitAnim = anims.popExitAnim
    }
}
