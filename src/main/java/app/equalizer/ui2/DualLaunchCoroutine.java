/*
 * Coroutine body that, once started in a scope, launches two sibling child coroutines for a
 * PlaylistHostFragment and returns without waiting for them. create builds a fresh copy holding
 * the owner and the given scope, invoke runs that copy from the start, and invokeSuspend does the
 * launching.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DualLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistHostFragment owner;
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so it must hold a scope before
     * the body runs.
     */
    public Object scope;

    public DualLaunchCoroutine(PlaylistHostFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final DualLaunchCoroutine coroutine = new DualLaunchCoroutine(owner, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DualLaunchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        // Rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(rawResult);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The empty context makes each child inherit the scope's context, so cancelling the scope
        // cancels both children; DEFAULT schedules them at once.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaylistViewModelCollector(owner, (Continuation) null));
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> new PlaylistFlowCollector3(owner).invokeSuspend(continuation));
        return Unit.INSTANCE;
    }
}
