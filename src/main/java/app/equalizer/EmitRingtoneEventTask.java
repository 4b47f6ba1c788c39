package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel;
import com.google.android.gms.internal.measurement.m4_2;
import coroutine.CoroutineScopeRef;
import lists.EmptyLists;
import continuation.Continuation;
import suspendlambda.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that resets the ringtone list to the shared empty list.
 */
public final class EmitRingtoneEventTask extends SuspendLambdaBase implements Function2 {
    public final RingdroidViewModel viewModel;

    public EmitRingtoneEventTask(RingdroidViewModel ringdroidViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ringdroidViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitRingtoneEventTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitRingtoneEventTask) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result passed in before the list is reset.
        m4_2.H0(result);
        this.viewModel.ringtones.setValue(EmptyLists.INSTANCE);
        return Unit.INSTANCE;
    }
}
