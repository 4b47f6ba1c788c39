/*
 * Coroutine body that sets MainViewModel's events holder to the singleton PlaybackEvent and then
 * returns Unit. It captures only the view model and never suspends, so each invocation completes
 * in one step.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.MainViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.PlaybackEvent;

public final class EmitPlaybackEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public EmitPlaybackEventTask(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitPlaybackEventTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is built from the current view model and given continuation on every
        // call, then run at once with Unit as its resume value.
        return ((EmitPlaybackEventTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The value is always the one PlaybackEvent.INSTANCE, so the event carries no data of its
        // own.
        this.viewModel.events.setValue(PlaybackEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
