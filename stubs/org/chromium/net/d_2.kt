// Stand-in for Cronet's internal file channel provider (obfuscated d; Cronet is not served): only
// the member this app's code implements.
package org.chromium.net

import java.nio.channels.FileChannel

interface d_2 {
    fun h(): FileChannel
}
