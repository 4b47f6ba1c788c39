/*
 * Forwards a ServiceStarter-scoped call to the nullable Context's startPlayerService with the same
 * connection.
 */
package app.base

import android.content.Context
import app.player.ServiceStarter
import app.player.VolumeServiceConnection

fun ServiceStarter.startPlayerService(context: Context?, serviceConnection: VolumeServiceConnection) =
    context.startPlayerService(serviceConnection)
