/*
 * Finds installed apps whose package name contains "spotify" and publishes them to the
 * source-playing view model. It lists every activity that answers the MAIN action and keeps
 * matching packages. For each one it reads the app label, skips packages already added, and posts
 * the list. Any exception aborts the scan and posts nothing.
 */
package app.equalizer

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel

class SpotifyAppLoader(val viewModel: SourcePlayingViewModel) {
    suspend operator fun invoke() {
        val context = viewModel.context
        try {
            val pm: PackageManager = context.packageManager
            //get a list of installed apps.
            val packages: List<ResolveInfo>

            val baseIntent = Intent()
            // Without a category, any activity declaring MAIN matches, so one app can appear
            // several times; the duplicate check below handles that.
            baseIntent.action = "android.intent.action.MAIN"


            // Android 13 and later use the long-based flag objects, and older versions use the int
            // flags.
            packages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.queryIntentActivities(
                    baseIntent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.GET_RESOLVED_FILTER.toLong())
                )
            } else {
                pm.queryIntentActivities(baseIntent, PackageManager.GET_RESOLVED_FILTER)
            }

            val appListLocal = arrayListOf<AppInstalled>()
            for (packageInfo in packages) {
                val packageInCpl = packageInfo.activityInfo.packageName

                // The match is case-sensitive and substring-based, so any package containing
                // "spotify" in lower case is included.
                if (packageInCpl.contains("spotify")) {
                    val app = AppInstalled(
                        packageInCpl, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            pm.getApplicationLabel(
                                pm.getApplicationInfo(
                                    packageInCpl,
                                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                                )
                            ).toString()
                        else pm.getApplicationLabel(
                            pm.getApplicationInfo(
                                packageInCpl,
                                PackageManager.GET_META_DATA
                            )
                        ).toString()
                    )

                    // This is a linear search comparing upper-cased package names, so a package
                    // seen via a second activity is added only once.
                    var found = false
                    for (i in 0 until appListLocal.size) {
                        if (appListLocal[i].packageName.uppercase() == app.packageName.uppercase()) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        appListLocal.add(app)
                    }
                }
            }
            // The list is posted even when empty, which clears any previous list for observers.
            viewModel.installedApps.postValue(appListLocal)
        } catch (e: Exception) {
            // An exception from a label lookup on one package ends the whole scan.
            Log.w("Error", "cannot get app installed: ${e.message}")
        }
    }
}
