package navhost

/**
 * An activity that hosts the app's navigation and is told when the onboarding flow ends.
 */
interface NavigationOwner {

    /** Called by the onboarding screen after its last page; the owner moves on to the app. */
    fun finishOnboarding()
}
