/*
 * Coroutine body that launches four child coroutines for a SongListFragment on the scope it was
 * created with, then returns Unit without waiting for them. invoke runs create and then
 * invokeSuspend on the new copy. create copies the owner into a fresh instance and stores the
 * scope, which invokeSuspend later reads. Three children are lambdas that call the collectors
 * directly, and the fourth is a LifecycleCollectCoroutine2 block.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Starts four SongListFragment collectors on the scope supplied through create. The order is main
 * state, state, theme, then the lifecycle-bound one.
 */
public final class MultiLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SongListFragment owner;
    /**
     * Only create assigns this. An instance made with the constructor alone keeps null here.
     */
    public Object scope;

    public MultiLaunchCoroutine(SongListFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The new instance shares the same owner, and the given continuation becomes its
        // completion.
        final MultiLaunchCoroutine coroutine = new MultiLaunchCoroutine(owner, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MultiLaunchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        // A failure result is rethrown here, before any child is launched.
        ResultKt.throwOnFailure(rawResult);
        CoroutineScope scope = (CoroutineScope) this.scope;
        SongListFragment owner = this.owner;
        // Each launch uses an empty context and default start, so every child runs in the scope's
        // own context. Only the start order follows these lines.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> MainStateCollector2Kt.collectMainState(owner, continuation));
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> new StateCollector(owner).collect(continuation));
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> ThemeFlowCollectorKt.ThemeFlowCollector(owner, continuation));
        // The collector that LifecycleCollectCoroutine2 creates uses the owner's lifecycle scope,
        // not this one.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleCollectCoroutine2(owner, (Continuation) null));
        // Returns without suspending. The launched children keep running in the scope.
        return Unit.INSTANCE;
    }
}
