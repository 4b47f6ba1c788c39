/*
 * Launches six coroutines for a PlaylistDetailFragment in the scope this body runs in: five
 * playlist-detail collectors and one StateCollectJob. invoke calls create, which makes a fresh
 * instance holding the same fragment and the given scope, then runs invokeSuspend once. The body
 * never suspends and returns as soon as all six are scheduled.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadAllJob(PlaylistDetailFragment playlistDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = playlistDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance for each call means concurrent runs never share the scope field.
        LoadAllJob loadAllJob = new LoadAllJob(this.owner, continuation);
        loadAllJob.scope = obj;
        return loadAllJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAllJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before anything is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScopeRef = (CoroutineScope) this.scope;
        PlaylistDetailFragment playlistDetailFragment = this.owner;
        // Every child gets EmptyCoroutineContext and DEFAULT start, so each inherits the scope's
        // dispatcher and Job and starts without waiting for the others; their order here is not an
        // order of execution.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaylistDetailFirstCollectJob(playlistDetailFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaylistDetailSecondCollectJob(playlistDetailFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaylistDetailThirdCollectJob(playlistDetailFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaylistDetailFourthCollectJob(playlistDetailFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaylistDetailFifthCollectJob(playlistDetailFragment, null));
        // StateCollectJob does its real work in a further coroutine launched in the fragment's
        // lifecycleScope, so cancelling this scope does not stop that inner collection.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateCollectJob(playlistDetailFragment, null));
        return Unit.INSTANCE;
    }

    public final PlaylistDetailFragment owner;

    public Object scope;
}
