/*
 * Handles clicks on the Wi-Fi transfer screen, with the action code fixed when the listener is
 * built. Code 0 closes the activity. Code 1 moves toward the storage-permission path. Any other
 * code copies the text shown in the converter view to the clipboard and shows a toast.
 */
package app.callbacks

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.showToast
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.WifiTransferActivity
import q9.LifecycleScopeRef

/**
 * One instance serves one view, so each button gets its own listener with its own action code.
 */
class WifiTransferClickListener(
    private val activity: WifiTransferActivity,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            
            1 -> {
                // From API level 29 the READ_EXTERNAL_STORAGE check is skipped and the grant
                // callback runs at once.
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.onStoragePermissionGranted()
                } else {
                    val permission = Manifest.permission.READ_EXTERNAL_STORAGE
                    val check = ContextCompat.checkSelfPermission(activity, permission)
                    val permissionGranted = PackageManager.PERMISSION_GRANTED
                    if (check == permissionGranted) {
                        activity.onStoragePermissionGranted()
                    } else {
                        // When the permission is missing, the activity's permissionLauncher goes
                        // to LifecycleScopeRef.launch instead of the grant callback.
                        val launcher = activity.permissionLauncher
                        LifecycleScopeRef.launch(launcher)
                    }
                }
            }
            
            else -> {
                // The string "clipboard" is the value of Context.CLIPBOARD_SERVICE, so this
                // returns the system ClipboardManager.
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                val binding = activity.binding
                // The cast throws if converter is not an AppCompatTextView.
                val text = (binding.converter as AppCompatTextView).text.toString()
                val clipData = ClipData.newPlainText("Label", text)
                clipboard.setPrimaryClip(clipData)
                val copyToast = activity.getString(R.string.copy_toast)
                activity.showToast(copyToast)
            }
        }
    }
}
