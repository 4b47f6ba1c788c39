/*
 * Coroutine body that sets RingdroidViewModel's events holder to the singleton RingdroidEvent and
 * returns Unit without suspending. The view model is its only captured value, and create and
 * invoke rebuild the task around it for each new continuation.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.RingdroidEvent;

public final class EmitRingdroidEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingdroidViewModel viewModel;

    public EmitRingdroidEventTask(RingdroidViewModel ringdroidViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ringdroidViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitRingdroidEventTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitRingdroidEventTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Every run writes the same singleton object. Listeners can tell only that the event
        // happened; they get no payload.
        this.viewModel.events.setValue(RingdroidEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
