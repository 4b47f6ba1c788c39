/*
 * Coroutine body that launches a MainUpdateCoroutine for an HtgStyleTwoFragment in the scope
 * handed to create and completes without waiting for it. invoke builds a fresh instance through
 * create and starts it with Unit.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SingleLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HtgStyleTwoFragment owner;
    /**
     * Filled in by create; invokeSuspend needs it to be a CoroutineScope.
     */
    public Object scope;

    public SingleLaunchCoroutine(HtgStyleTwoFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final SingleLaunchCoroutine coroutine = new SingleLaunchCoroutine(owner, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SingleLaunchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        // A failure passed in on resumption is rethrown here before anything is launched.
        ResultKt.throwOnFailure(rawResult);
        // With an empty context the child runs in the scope's own context and stops when that
        // scope is cancelled.
        BuildersKt.launch((CoroutineScope) scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainUpdateCoroutine(owner, (Continuation) null));
        return Unit.INSTANCE;
    }
}
