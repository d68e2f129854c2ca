// Stand-in for an internal class of the AppLovin SDK version this app was built with (obfuscated
// mediation.ads.a and its nested a; the served AppLovin 13.1 classes differ): only used as types.
package com.applovin.impl.mediation.ads

open class a_2 {
    open class a_3
}
