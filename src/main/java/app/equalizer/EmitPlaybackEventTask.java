package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.MainViewModel;
import com.google.android.gms.internal.measurement.m4_2;
import coroutine.CoroutineScopeRef;
import continuation.Continuation;
import suspendlambda.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.PlaybackEvent;

/**
 * Coroutine body that posts a single playback event to the main view model's events.
 */
public final class EmitPlaybackEventTask extends SuspendLambdaBase implements Function2 {
    public final MainViewModel viewModel;

    public EmitPlaybackEventTask(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitPlaybackEventTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitPlaybackEventTask) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result passed in before the event is posted.
        m4_2.H0(result);
        this.viewModel.events.setValue(PlaybackEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
