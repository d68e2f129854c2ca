/*
 * Stores the child flag under key coppa and returns it as Boolean.
 */
package app.consent

class CoppaConsent(
    child: Boolean,
) : ConsentEntry() {
    init {
        key = "coppa"
        entryValue = child
    }

    override fun value(): Any = entryValue as Boolean
}
