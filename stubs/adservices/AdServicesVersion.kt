// Stand-in for the privacy sandbox's AdServicesInfo (internal in the served ads-adservices): the AdServices extension
// version, read as AdServicesInfo does from API 30 on.
package adservices

import android.os.Build
import android.os.ext.SdkExtensions

object AdServicesVersion {
    fun version(): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0
}
