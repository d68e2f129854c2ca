// Stand-in for the Open Measurement SDK's CreativeType as bundled in myTarget (not served): only the members this app's code calls.
package com.iab.omid.library.corpmailru.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
