package app.navigation

/**
 * Transition animation resources of a navigation (-1 = none). [enter], [exit], [popEnter] and
 * [popExit] are the same four values under the names an `anim {}` block uses.
 */
class AnimationBuilder {
    /**
     * -1 means no animation. NavOptionsBuilder.anim copies these fields, so any field a block
     * leaves alone reaches the options as -1.
     */
    @JvmField var enterAnim = -1
    @JvmField var exitAnim = -1
    @JvmField var popEnterAnim = -1
    @JvmField var popExitAnim = -1

    var enter: Int
        get() = enterAnim
        set(value) { enterAnim = value }
    var exit: Int
        get() = exitAnim
        set(value) { exitAnim = value }
    var popEnter: Int
        get() = popEnterAnim
        set(value) { popEnterAnim = value }
    var popExit: Int
        get() = popExitAnim
        set(value) { popExitAnim = value }
}
