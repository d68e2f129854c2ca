// Stand-in for the Vungle SDK's protobuf class Sdk (not served): only the nested types this app's
// code names.
package com.vungle.ads.internal.protos

open class Sdk {
    open class SDKError {
        /** The error reason builder (obfuscated b). */
        open class b_2
    }
}
