// Stand-in for an internal class of a bundled SDK (obfuscated Dd.F; not served): only used as a
// type by this app's code.
package Dd

open class F_2
