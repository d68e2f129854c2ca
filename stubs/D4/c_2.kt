// Stand-in for an internal class of the Chartboost SDK (obfuscated D4.c; not served): only the members this
// app's code uses.
package D4

/** Any other privacy standard with its raw consent value. */
class c_2() : e_2() {
    constructor(standard: String, consent: String) : this() {
        c = standard
        d = consent
    }
}
