/*
 * Binds and starts VolumeBoosterService with ACTION_START from any context, logging start failures
 * instead of throwing them.
 */
package app.player

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService

object ServiceStarter {
    fun Context?.startPlayerService(mediaConnect: VolumeServiceConnection) {
        // A null receiver returns silently, without binding or starting anything.
        if (this == null) return
        val service = VolumeBoosterService::class.java
        val intent = Intent(this, service)
        try {
            println("ACTION ${VolumeBoosterService.ACTION_START}")
            intent.action = VolumeBoosterService.ACTION_START
            bindService(intent, mediaConnect, 1)
            // On Android S and later a foreground start can be refused; that exception is caught
            // here so the binding and the later start calls still go ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    startForegroundService(intent)
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    Log.e("VolumeBoosterService", "startService failed: ${e.message}")
                }
            }
            // The calls below start the same intent again, so one call to this function can
            // deliver ACTION_START to the service several times.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                ContextCompat.startForegroundService(this, intent)
            }
            startService(intent)
        } catch (e: RuntimeException) {
            Log.e("VolumeBoosterService", "startService failed: ${e.message}")
        } catch (e: Exception) {
            Log.e("VolumeBoosterService", "startService failed: ${e.message}")
        }

    }
}
