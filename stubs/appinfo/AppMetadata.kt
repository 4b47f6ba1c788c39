// Stand-in for Firebase Messaging's app metadata (R8 name appinfo.AppMetadata): package versions read from the
// package manager and cached.
package appinfo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class AppMetadata(private val context: Context) {
    @JvmField var gmsVersionCode = 0
    @JvmField var appVersionName: Any? = null
    private var versionCode: String? = null

    fun getPackageInfo(packageName: String): PackageInfo? = try {
        context.packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun loadVersionInfo() {
        val info = getPackageInfo(context.packageName)
        versionCode = info?.versionCode?.toString()
        appVersionName = info?.versionName
    }

    fun getAppVersionCode(): String? {
        if (versionCode == null) loadVersionInfo()
        return versionCode
    }
}
