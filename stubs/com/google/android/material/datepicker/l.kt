// Stand-in for an obfuscated Material Components calendar class whose package-private member the app's merged
// code calls (not public API): only the members this app's code calls.
package com.google.android.material.datepicker

abstract class l {
    /** Switches the calendar between day and year selection. */
    abstract fun e()
}
