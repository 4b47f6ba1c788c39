/*
 * Coroutine body that starts collecting a SongListFragment's playlist state. When run, it reads
 * the state flow from the owner's playlist view model and launches a LifecycleFlowCollector for it
 * in the owner's lifecycle scope, passing Lifecycle.State.CREATED. It then returns at once.
 */
package app.equalizer.ui2;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LifecycleCollectCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SongListFragment owner;

    public LifecycleCollectCoroutine2(SongListFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The scope argument is dropped; the child is launched in the owner's lifecycle scope
        // rather than in the scope this body runs in.
        return new LifecycleCollectCoroutine2(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LifecycleCollectCoroutine2) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        ResultKt.throwOnFailure(rawResult);
        int marker = SongListFragment.classInitMarker;
        SongListFragment owner = this.owner;
        // The flow is read once here, so the collector keeps the instance that was present at
        // launch.
        StateFlow  flow = owner.getPlaylistViewModel().stateFlow;
        Lifecycle.State state = Lifecycle.State.CREATED;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleFlowCollector(owner, state, flow, (Continuation) null));
        return Unit.INSTANCE;
    }
}
