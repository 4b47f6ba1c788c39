/*
 * Coroutine body that writes a captured string into MainViewModel's query holder and returns Unit
 * without suspending. create and invoke rebuild the task with the same view model and string for
 * each run.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.MainViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitStringValueTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final String query;

    public EmitStringValueTask(MainViewModel mainViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitStringValueTask(this.viewModel, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitStringValueTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The string is stored unchanged. No trimming, null check or comparison with the current
        // query happens here, so every run writes whatever was captured at construction.
        this.viewModel.query.setValue(this.query);
        return Unit.INSTANCE;
    }
}
