package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.VideoViewModel;
import com.google.android.gms.internal.measurement.m4_2;
import coroutine.CoroutineScopeRef;
import continuation.Continuation;
import suspendlambda.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.VideoEvent;

/**
 * Coroutine body that posts a single video event to the video view model's events.
 */
public final class EmitVideoEventTask extends SuspendLambdaBase implements Function2 {
    public final VideoViewModel viewModel;

    public EmitVideoEventTask(VideoViewModel videoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitVideoEventTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitVideoEventTask) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result passed in before the event is posted.
        m4_2.H0(result);
        this.viewModel.events.setValue(VideoEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
