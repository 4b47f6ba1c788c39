/*
 * Launches StateCollectBlock and LoadBandsErrorHandler for a BandsViewModel as two child
 * coroutines of the scope passed to invoke.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadBandsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BandsViewModel owner;
    public LoadBandsCoroutine(BandsViewModel owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        LoadBandsCoroutine coroutine = new LoadBandsCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // invoke builds a fresh instance through create, which stores the scope, and runs it at
        // once with Unit as the resume value.
        return ((LoadBandsCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        CoroutineScope scope = ((CoroutineScope) this.scope);

        // Both children start in the default mode with the scope's own context, so neither waits
        // for the other, and invokeSuspend returns Unit without joining them.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateCollectBlock(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBandsErrorHandler(owner, null));

        return Unit.INSTANCE;
    }
}
