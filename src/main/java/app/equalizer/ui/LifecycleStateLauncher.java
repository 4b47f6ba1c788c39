/*
 * Coroutine body that is started from a PlaylistAddFragment. When it runs, it launches a
 * StateCollectJob into the fragment's lifecycle scope, passing the fragment, the CREATED state and
 * the ViewModel's uiState flow. The body itself returns right away.
 */
package app.equalizer.ui;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.CollectionUtils;

public final class LifecycleStateLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistAddFragment owner;

    public LifecycleStateLauncher(PlaylistAddFragment playlistAddFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = playlistAddFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the fragment is carried into the new instance.
        return new LifecycleStateLauncher(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it with Unit; the cast checks that the first argument
        // is a CoroutineScope.
        return ((LifecycleStateLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        PlaylistAddFragment playlistAddFragment = this.owner;
        int stability = PlaylistAddFragment.STABILITY;
        kotlinx.coroutines.flow.Flow uiState = playlistAddFragment.getViewModel().uiState;
        androidx.lifecycle.Lifecycle.State minState = androidx.lifecycle.Lifecycle.State.CREATED;
        PlaylistAddFragment target = this.owner;
        // Launches into the fragment's lifecycle scope rather than the scope that runs this body,
        // so the new job is tied to that lifecycle scope.
        kotlinx.coroutines.BuildersKt.launch(CollectionUtils.lifecycleScope(target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateCollectJob(target, minState, uiState, target));
        return Unit.INSTANCE;
    }
}
