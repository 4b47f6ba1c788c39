/*
 * Android calls onServiceConnected once the bind succeeds and onServiceDisconnected if the
 * service's process is lost. kind chooses how owner is cast and which of its fields change, and
 * owner must be of the type its kind names or the cast throws.
 */
package app.player

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.base.BaseActivity
import app.base.BaseFragment
import app.equalizer.ui.EditingSheetFragment
import app.equalizer.ui.SpeakerSheetFragment

/**
 * Hands the bound service to its owner: kind 1 a BaseActivity, 2 a BaseFragment, 3 the editing
 * sheet (EditingSheetFragment).
 */
class VolumeServiceConnection(private val owner: Any, private val kind: Int) : ServiceConnection {
    /**
     * A binder that isn't the player's ServiceBinder (Robolectric hands null when no service was
     * set up for the bind) leaves the owner unbound.
     */
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Anything but a ServiceBinder returns here before any field is touched, so the owner
        // stays unbound.
        val service = (binder as? ServiceBinder)?.service ?: return
        when (kind) {
            // The service and flag are set before onMediaServiceBound, so that callback can
            // already use them.
            1 -> (owner as BaseActivity).run {
                mediaService = service
                bound = true
                onMediaServiceBound()
            }
            2 -> (owner as BaseFragment).run {
                mediaService = service
                bound = true
                onMediaServiceBound()
            }
            // The sheets only get the service and their flag; no callback runs for them.
            3 -> (owner as EditingSheetFragment).run {
                boosterService = service
                serviceBound = true
            }
            // Kind 4 is the speaker sheet, whose service field is named mediaService.
            4 -> (owner as SpeakerSheetFragment).run {
                mediaService = service
                serviceBound = true
            }
        }
    }

    /**
     * Only the bound flags are cleared; the service references stay as they were.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            1 -> (owner as BaseActivity).bound = false
            2 -> (owner as BaseFragment).bound = false
            3 -> (owner as EditingSheetFragment).serviceBound = false
            4 -> (owner as SpeakerSheetFragment).serviceBound = false
        }
    }
}
