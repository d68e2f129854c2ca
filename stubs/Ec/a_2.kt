// Stand-in for the Chartboost SDK's internal context wrapper (obfuscated Ec.a, not served): only the constructor
// this code calls (a base context and the kind of wrapper).
package Ec

import android.content.Context
import android.content.ContextWrapper

open class a_2(base: Context, @JvmField val kind: Int) : ContextWrapper(base)
