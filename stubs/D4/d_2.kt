// Stand-in for an internal class of the Chartboost SDK (obfuscated D4.d; not served): only the members this
// app's code uses.
package D4

/** GDPR consent: 1 is no behavioral consent, 2 is behavioral consent. */
class d_2(consent: Int) : e_2() {
    init {
        c = "gdpr"
        d = if (consent == 2) "1" else "0"
    }
}
