/*
 * Coroutine body that launches an EqualizerObserveCoroutine for an EqualizerFragment2 in the scope
 * given to create, then finishes without waiting for it. invoke always builds a fresh instance
 * through create, so each run has its own scope field.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ObserveHostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EqualizerFragment2 host;
    /**
     * Holds the scope passed to create; invokeSuspend casts it back to CoroutineScope.
     */
    public Object scope;

    public ObserveHostCoroutine(EqualizerFragment2 host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final ObserveHostCoroutine coroutine = new ObserveHostCoroutine(host, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveHostCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        ResultKt.throwOnFailure(rawResult);
        // The child inherits the scope's context and is cancelled along with it.
        BuildersKt.launch((CoroutineScope) scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EqualizerObserveCoroutine(host, null));
        return Unit.INSTANCE;
    }
}
