/*
 * Coroutine body that publishes a captured int as the current value of VolumeViewModel2's index
 * flow, without suspending. create and invoke copy the view model and index into a fresh instance
 * and run it.
 */
package app.equalizer;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitIndexTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VolumeViewModel2 viewModel;
    public final int index;

    public EmitIndexTask(VolumeViewModel2 volumeViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = volumeViewModel;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitIndexTask(this.viewModel, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitIndexTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The int is boxed for the flow. A state flow compares values with equals, so setting 3
        // while the flow already holds 3 notifies no collector.
        this.viewModel.indexFlow.setValue(new Integer(this.index));
        return Unit.INSTANCE;
    }
}
