// Stand-in for an internal class of the Chartboost SDK (obfuscated D4.a; not served): only the members this
// app's code uses.
package D4

/** CCPA consent: 1 is opt-out of sale, 2 is opt-in to sale. */
class a_2(consent: Int) : e_2() {
    init {
        c = "us_privacy"
        d = if (consent == 2) "1YN-" else "1YY-"
    }
}
