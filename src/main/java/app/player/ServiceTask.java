/*
 * No-argument callback that runs one of two service jobs, chosen by the mode given at
 * construction. Mode 0 reads the status text and refreshes the service. Any other mode asks for
 * audio focus and, only if focus is granted, starts the controller and launches a coroutine on the
 * service scope to show the start notification. invoke always hands off to runTask and returns
 * Unit.
 */
package app.player;

import android.util.Log;

import audio.AudioFocusHelper;

import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ServiceTask extends Lambda implements Function0 {

    public final int mode;
    public final VolumeBoosterService service;
    public ServiceTask(VolumeBoosterService service, int i) {
        super(0);
        this.mode = i;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, and the mode matters only inside runTask.
        switch (mode) {
            case 0:
               runTask();
                return Unit.INSTANCE;
            default:
              runTask();
                return Unit.INSTANCE;
        }
    }

    public final void runTask() {
        switch (mode) {
            case 0:
                String str = VolumeBoosterService.getStatusText();
                service.refresh();
                break;
            default:
                // If focus is refused, nothing starts and no notification is launched.
                if (AudioFocusHelper.INSTANCE.requestFocus(service, service)) {
                    Log.d("CheckLog", "start");
                    service.getController().start();
                    Log.d("VolumeBoosterService", "showStartNotification");
                    PlayerNotificationCoroutine playerNotificationCoroutine = new PlayerNotificationCoroutine(service, true, null);
                    // launch returns at once and the notification work runs later on the service
                    // scope with default start, so runTask does not wait for it.
                    BuildersKt.launch(service.serviceScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, playerNotificationCoroutine);

                }
                break;
        }

    }

}
