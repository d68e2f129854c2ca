// Stand-in for an internal (obfuscated) ironSource web-controller class whose member the app's merged
// code calls and which the served mediation SDK does not expose: only the members this app's code calls.
package com.ironsource.sdk.controller

import com.ironsource.zf

class v_2 {
    companion object {
        /** Hands the controller the details it waits for; this stand-in has nothing to do with them. */
        @JvmStatic
        fun l(controller: v_2, details: zf): Any? = Unit
    }
}
