/*
 * Coroutine body that resets RingdroidViewModel's ringtones holder to an empty list and returns
 * Unit without suspending. create and invoke rebuild the task around the same view model for every
 * new continuation and run it immediately.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitRingtoneEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((EmitRingtoneEventTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Kotlin's EmptyList singleton is read-only, so a reader that tries to add to this value
        // gets UnsupportedOperationException. Every run shares the same empty instance.
        this.viewModel.ringtones.setValue(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
