/*
 * Coroutine body that writes a captured boolean into the view model's enabled-state holder and
 * returns Unit without suspending. The flag is fixed at construction and create passes it on
 * unchanged, so every run of a given task writes the same value.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitFlagTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SourcePlayingViewModel viewModel;
    public final boolean enabled;

    /**
     * The arity of 2 matches the two arguments, scope and continuation, that invoke receives.
     */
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
        return ((EmitFlagTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so the flag is not written in that case.
        ResultKt.throwOnFailure(result);
        this.viewModel.enabledState.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
