package actions

/** The step that follows the consent flow; it runs once whatever the consent outcome. */
fun interface NextAction {
    /**
     * Takes no result, so the step cannot tell whether consent was given.
     */
    fun run()
}
