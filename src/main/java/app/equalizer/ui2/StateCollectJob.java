/*
 * When run, starts a lifecycle-bound collection of the playlist view model's songsFlow for a
 * PlaylistDetailFragment. invoke goes through create, which keeps only the fragment, then runs
 * invokeSuspend, which launches the collector and returns Unit without waiting.
 */
package app.equalizer.ui2;

import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public StateCollectJob(PlaylistDetailFragment playlistDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = playlistDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Unlike the sibling jobs, create ignores the scope argument, because the body launches in
        // the fragment's lifecycleScope instead.
        return new StateCollectJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateCollectJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        int defaultIndex = PlaylistDetailFragment.DEFAULT_INDEX;
        PlaylistDetailFragment playlistDetailFragment = this.owner;
        // songsFlow is read once here, and the child job collects this same flow instance.
        StateFlow songsFlow = playlistDetailFragment.getPlaylistViewModel().songsFlow;
        // Launching in lifecycleScope ties the child to the fragment's lifecycle, not the caller's
        // scope; Lifecycle.State.CREATED, the flow and the fragment are all passed to the child
        // job.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playlistDetailFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaylistDetailLifecycleCollectJob(playlistDetailFragment, Lifecycle.State.CREATED, songsFlow, null));
        return Unit.INSTANCE;
    }

    public final PlaylistDetailFragment owner;
}
