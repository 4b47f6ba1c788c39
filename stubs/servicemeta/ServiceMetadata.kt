// Stand-in for Firebase Messaging's Play services metadata (R8 name servicemeta.ServiceMetadata): the cached
// Play services version, and its service type (0 when Play services is not installed).
package servicemeta

import android.content.Context
import android.content.pm.PackageManager

class ServiceMetadata(@JvmField val context: Context) {
    @JvmField var versionCode = 0

    fun getServiceType(): Int = try {
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        2
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
