/*
 * Coroutine body that starts six child jobs for a PlaylistAddFragment, each built from a different
 * collector class. create stores the CoroutineScope passed to invoke in value, and invokeSuspend
 * reads it back to launch the children. The children therefore belong to that scope and are
 * cancelled with it.
 */
package app.equalizer.ui;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ObserverLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the receiving CoroutineScope. It is set in create before invokeSuspend can read it.
     */
    public Object value;
    public final PlaylistAddFragment owner;

    public ObserverLaunchContinuation(PlaylistAddFragment playlistAddFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = playlistAddFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserverLaunchContinuation observerLaunchContinuation = new ObserverLaunchContinuation(this.owner, continuation);
        // Keeps the scope argument so that invokeSuspend can launch children into it.
        observerLaunchContinuation.value = obj;
        return observerLaunchContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserverLaunchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume throws here, so no child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.value;
        PlaylistAddFragment playlistAddFragment = this.owner;
        // launch returns without waiting, and CoroutineStart.DEFAULT only schedules the child.
        // This body therefore finishes after queueing all six children, and they run in no fixed
        // order.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SourcePlayingCollector(playlistAddFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaylistCollector(playlistAddFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TimerFlowCollector(playlistAddFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveFirstStateJob(playlistAddFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveSecondStateJob(playlistAddFragment, null));
        // This child in turn launches a job into the fragment's lifecycle scope, which lies
        // outside this scope.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleStateLauncher(playlistAddFragment, null));
        return Unit.INSTANCE;
    }
}
