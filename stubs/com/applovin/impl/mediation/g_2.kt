// Stand-in for an internal class of the AppLovin SDK version this app was built with (obfuscated
// mediation.g; the served AppLovin 13.1 class differs): only used as a type by this app's code.
package com.applovin.impl.mediation

open class g_2
