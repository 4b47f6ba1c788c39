/*
 * Starts SourcePlayingCollector and SourcePlayingStateCollector for a SourcePlayingFragment as
 * child coroutines of the scope passed to invoke. invoke reaches invokeSuspend through a fresh
 * instance from create.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read once by invokeSuspend as the scope to launch into.
     */
    public Object scope;
    public final SourcePlayingFragment owner;

    public SyncCoroutine(SourcePlayingFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        SyncCoroutine coroutine = new SyncCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((SyncCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;

        // Both children inherit the scope's context, start by default and run side by side until
        // the scope is cancelled; invokeSuspend returns Unit without waiting on them.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SourcePlayingCollector(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SourcePlayingStateCollector(owner, null));

        return Unit.INSTANCE;
    }
}
