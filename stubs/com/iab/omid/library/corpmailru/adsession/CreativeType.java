// Stand-in for an internal class of the Open Measurement SDK bundled in myTarget (not served): only the members this app's code calls.
package com.iab.omid.library.corpmailru.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
