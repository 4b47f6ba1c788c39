/*
 * A suspend lambda that fans a VolumeFragment's work out into five collector coroutines, all
 * launched in the scope it is started in. create stores that scope in result and invokeSuspend
 * reads it back. The lambda finishes right after launching, while the children keep running until
 * the scope is cancelled. Launch order fixes only the order in which they are scheduled, not which
 * collector receives data first.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartObserversCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope that the children are launched in. invoke always goes
     * through create, so it is set before invokeSuspend runs.
     */
    public Object result;
    public final VolumeFragment fragment;

    public StartObserversCoroutine(VolumeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final StartObserversCoroutine startObserversCoroutine = new StartObserversCoroutine(this.fragment, continuation);
        startObserversCoroutine.result = value;
        return startObserversCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((StartObserversCoroutine) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so none of the collectors start in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.result;
        final VolumeFragment volumeFragment = this.fragment;
        // All five children share this scope's job. An exception in one of them cancels its
        // siblings unless the scope uses a SupervisorJob.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainViewModelCollector(volumeFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SourcePlayingCollector(volumeFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VolumeLevelCollector(volumeFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VolumeBoostCollector(volumeFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VolumeStateCollector(volumeFragment, null));
        return Unit.INSTANCE;
    }
}
