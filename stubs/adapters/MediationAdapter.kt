// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package adapters

/** An ad network adapter driven by a mediation engine. */
interface MediationAdapter
