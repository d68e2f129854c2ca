// Stand-in for Media3's old Bundleable.Creator (removed before the served media3-common 1.11.1): only the member
// the app's code implements.
package app.bundle

import android.os.Bundle

interface BundleCreator {
    fun fromBundle(bundle: Bundle): Bundleable
}
