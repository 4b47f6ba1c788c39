/*
 * Starts three collectors for a SettingFragment as a Kotlin suspend lambda over a CoroutineScope.
 * create stores the scope in a new instance, invoke calls create and then invokeSuspend, and
 * invokeSuspend launches the collectors into that scope.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitJobsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create and cast back to CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final SettingFragment owner;

    public InitJobsCoroutine(SettingFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        InitJobsCoroutine coroutine = new InitJobsCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((InitJobsCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        CoroutineScope scope = (CoroutineScope) this.scope;

        // The three launches share the scope's context and the default start, so they run side by
        // side and are cancelled with the scope; this body returns Unit at once.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ThemeStateCollector2(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ControlsCollector(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ControlsCollector2(owner, null));

        return Unit.INSTANCE;
    }
}
