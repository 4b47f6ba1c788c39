package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel;
import com.google.android.gms.internal.measurement.m4_2;
import coroutine.CoroutineScopeRef;
import continuation.Continuation;
import suspendlambda.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that publishes an enabled flag to the source playing view model.
 */
public final class EmitFlagTask extends SuspendLambdaBase implements Function2 {
    public final SourcePlayingViewModel viewModel;
    public final boolean enabled;

    public EmitFlagTask(SourcePlayingViewModel sourcePlayingViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sourcePlayingViewModel;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitFlagTask(this.viewModel, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitFlagTask) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result passed in before the flag is set.
        m4_2.H0(result);
        this.viewModel.enabledState.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
