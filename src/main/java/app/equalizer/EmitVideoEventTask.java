/*
 * Coroutine body that sets VideoViewModel's events holder to the singleton VideoEvent and returns
 * Unit without suspending. Only the view model is captured, and create and invoke rebuild the task
 * around it for each new continuation.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.VideoViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.VideoEvent;

public final class EmitVideoEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoViewModel viewModel;

    public EmitVideoEventTask(VideoViewModel videoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitVideoEventTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitVideoEventTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The one shared VideoEvent instance is written on every run, so consumers learn only that
        // the event fired.
        this.viewModel.events.setValue(VideoEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
