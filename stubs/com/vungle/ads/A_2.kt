// Stand-in for an internal class of the Vungle SDK (obfuscated A; not served): only used as a type.
package com.vungle.ads

open class A_2
