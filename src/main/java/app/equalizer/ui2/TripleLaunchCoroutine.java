/*
 * Suspend block for SongPlayingFragment that launches three child coroutines on the scope it was
 * given and returns Unit at once. invoke builds a fresh copy through create, which stores the
 * scope, and then runs invokeSuspend on that copy. invokeSuspend starts the collectors without
 * waiting for any of them.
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
 * Starts SongPlayingFragment's state, event and UI collectors on the one scope given to create, in
 * that order.
 */
public final class TripleLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SongPlayingFragment owner;
    /**
     * Holds the CoroutineScope as a plain Object. Only create assigns it.
     */
    public Object scope;

    public TripleLaunchCoroutine(SongPlayingFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The copy shares owner, and the continuation passed in becomes its completion.
        final TripleLaunchCoroutine coroutine = new TripleLaunchCoroutine(owner, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TripleLaunchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        // A failure result is rethrown here, so no collector starts.
        ResultKt.throwOnFailure(rawResult);
        // A null scope casts without error, so a constructor-built instance would reach o0_2.i
        // with null. Build instances through create or invoke.
        CoroutineScope scope = (CoroutineScope) this.scope;
        SongPlayingFragment owner = this.owner;
        // Each collector gets a null continuation, and launch supplies the one it runs with. The
        // empty context leaves the scope's context unchanged.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SongPlayingStateCollector(owner, (Continuation) null));
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SongPlayingEventCollector(owner, (Continuation) null));
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SongPlayingUiCollector(owner, (Continuation) null));
        // Returns immediately, while the three collectors keep running in the scope.
        return Unit.INSTANCE;
    }
}
