// Stand-in for an internal class of the AppLovin SDK version this app was built with (obfuscated
// ie; not in served AppLovin 13.1): only used as a type by this app's code.
package com.applovin.impl

open class ie
