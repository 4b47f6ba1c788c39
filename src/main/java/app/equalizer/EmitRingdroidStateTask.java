package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel;
import com.google.android.gms.internal.measurement.m4_2;
import coroutine.CoroutineScopeRef;
import continuation.Continuation;
import suspendlambda.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.RingdroidState;

/**
 * Coroutine body that sets the ringdroid view model's state to its single state instance.
 */
public final class EmitRingdroidStateTask extends SuspendLambdaBase implements Function2 {
    public final RingdroidViewModel viewModel;

    public EmitRingdroidStateTask(RingdroidViewModel ringdroidViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ringdroidViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitRingdroidStateTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitRingdroidStateTask) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result passed in before the state is set.
        m4_2.H0(result);
        this.viewModel.state.setValue(RingdroidState.INSTANCE);
        return Unit.INSTANCE;
    }
}
