/*
 * Coroutine body that sets RingdroidViewModel's state holder to the singleton RingdroidState and
 * returns Unit without suspending. create and invoke carry only the view model into a fresh
 * instance, which runs at once with Unit as its resume value.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.RingdroidState;

public final class EmitRingdroidStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((EmitRingdroidStateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Because the value is a single shared instance, repeated runs store the identical object
        // each time, with no per-call data.
        this.viewModel.state.setValue(RingdroidState.INSTANCE);
        return Unit.INSTANCE;
    }
}
