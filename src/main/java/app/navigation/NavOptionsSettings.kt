package app.navigation

import androidx.navigation.NavOptions

/**
 * The settings a [NavOptionsBuilder] collects, kept as plain fields (-1 = no animation / no pop-up
 * destination); [build] turns them into Navigation's NavOptions.
 */
class NavOptionsSettings {
    @JvmField var singleTop = false
    @JvmField var restoreState = false
    @JvmField var popUpToId = -1
    @JvmField var popUpToInclusive = false
    @JvmField var popUpToSaveState = false
    @JvmField var enterAnim = -1
    @JvmField var exitAnim = -1
    @JvmField var popEnterAnim = -1
    @JvmField var popExitAnim = -1

    /**
     * -1 is NavOptions' own value for no animation and no pop-up destination, so unset fields pass
     * through as unset.
     */
    fun build(): NavOptions = NavOptions.Builder()
        .setLaunchSingleTop(singleTop)
        .setRestoreState(restoreState)
        .setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
        .setEnterAnim(enterAnim)
        .setExitAnim(exitAnim)
        .setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim)
        .build()
}
