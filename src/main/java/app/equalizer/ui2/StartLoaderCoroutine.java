/*
 * A suspend lambda that, run in a CoroutineScope, launches one FullScreenAd coroutine for a
 * SeeAllFragment in that scope and returns without waiting for it. create captures the scope in
 * result for invokeSuspend to read. invoke always builds a fresh instance through create, so the
 * constructor alone leaves result null.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartLoaderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final SeeAllFragment fragment;

    public StartLoaderCoroutine(SeeAllFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final StartLoaderCoroutine startLoaderCoroutine = new StartLoaderCoroutine(this.fragment, continuation);
        startLoaderCoroutine.result = value;
        return startLoaderCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((StartLoaderCoroutine) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so the child is not launched in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext leaves the scope's context unchanged, so the child runs on the
        // scope's dispatcher and is cancelled along with the scope.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.result, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FullScreenAd(this.fragment, null));
        return Unit.INSTANCE;
    }
}
