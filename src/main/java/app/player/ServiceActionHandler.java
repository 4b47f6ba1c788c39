/*
 * Coroutine body that reads an Intent's action string and calls the matching playback method on
 * the volume booster service. invoke builds a fresh copy bound to the new continuation and runs
 * invokeSuspend at once with Unit. Each launch therefore works on its own instance, which carries
 * the same intent and service. invokeSuspend first rethrows any failed earlier result, then
 * dispatches on the action and returns Unit.
 */
package app.player;

import android.content.Intent;

import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ServiceActionHandler extends SuspendLambda implements Function2<Object, Object, Object>  {
    public final Intent intent;
    public final VolumeBoosterService service;

    public ServiceActionHandler(Intent intent, VolumeBoosterService service, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.intent = intent;
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument, which is the scope, is not kept; only the intent and the service are
        // carried into the copy.
        return new ServiceActionHandler(intent, service, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope, so passing anything else throws ClassCastException before
        // any work starts.
        return ((ServiceActionHandler) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This must come first, so that a failed result from an earlier resumption is thrown
        // instead of being treated as a normal start.
        ResultKt.throwOnFailure(result);

        String act = this.intent.getAction();
        if (act != null) {
            // A null or unknown action does nothing.
            switch (act) {
                case "com.elmeza.volume.booter.equalizer.pause":
                    // A switch on a String matches with equals, so this inner check is already
                    // satisfied whenever it is reached.
                    if (act.equals("com.elmeza.volume.booter.equalizer.pause")) {
                        this.service.pause();
                    }
                    break;
                case "com.elmeza.volume.booter.equalizer.play":
                    if (act.equals("com.elmeza.volume.booter.equalizer.play")) {
                        this.service.play();
                    }
                    break;
                case "com.elmeza.volume.booter.equalizer.skip":
                    if (act.equals("com.elmeza.volume.booter.equalizer.skip")) {
                        this.service.playNextSong();
                    }
                    break;
                case "com.elmeza.volume.booter.equalizer.stop":
                    if (act.equals("com.elmeza.volume.booter.equalizer.stop")) {
                        this.service.stopMusic();
                    }
                    break;
                // Quit-service, stop and dismiss-notification all call stopMusic, and none of the
                // three does anything more here.
                case "com.elmeza.volume.booter.equalizer.quitservice":
                    if (act.equals("com.elmeza.volume.booter.equalizer.quitservice")) {
                        this.service.stopMusic();
                    }
                    break;
                case "com.elmeza.volume.booter.equalizer.togglepause":
                    if (act.equals("com.elmeza.volume.booter.equalizer.togglepause")) {
                        // Toggle reads the current state: a playing service is paused, and any
                        // other state leads to play.
                        if (this.service.isPlaying()) {
                            this.service.pause();
                        } else {
                            this.service.play();
                        }
                    }
                    break;
                // The action string contains backticks as written, so only an Intent whose action
                // matches it character for character reaches playPreviousSong.
                case "com.elmeza.volume.booter.equalizer.`rewind`":
                    if (act.equals("com.elmeza.volume.booter.equalizer.`rewind`")) {
                        this.service.playPreviousSong();
                    }
                    break;
                case "com.elmeza.volume.booter.equalizer.action.dismiss.notification":
                    if (act.equals("com.elmeza.volume.booter.equalizer.action.dismiss.notification")) {
                        this.service.stopMusic();
                    }
                    break;
                default:
                    break;
            }
        }

        return Unit.INSTANCE;
    }
}
