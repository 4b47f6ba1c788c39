/*
 * Coroutine body that clears the view model's text holder by setting it to the empty string,
 * without suspending. create rebuilds the task around the same view model for a new continuation,
 * and invoke creates that copy and runs it at once with Unit.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitEmptyStringTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingdroidViewModel viewModel;

    public EmitEmptyStringTask(RingdroidViewModel ringdroidViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ringdroidViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitEmptyStringTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitEmptyStringTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.text.setValue("");
        return Unit.INSTANCE;
    }
}
