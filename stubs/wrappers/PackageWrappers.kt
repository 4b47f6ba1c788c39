// Stand-in for Play services' package manager wrapper (R8 name wrappers.PackageWrappers), on the platform's.
package wrappers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageWrappers {
    class Wrapper(val context: Context) {
        @Throws(PackageManager.NameNotFoundException::class)
        fun getPackageInfo(flags: Int, packageName: String): PackageInfo = context.packageManager.getPackageInfo(packageName, flags)
    }

    @JvmStatic
    fun of(context: Context) = Wrapper(context)
}
