package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Launches the settings screen's three collectors concurrently in the given scope and returns
 * without waiting on them.
 */
public final class InitJobsCoroutine extends SuspendLambdaBase implements Function2 {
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
        return ((InitJobsCoroutine) create((CoroutineScopeRef) o, (Continuation) o2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        m4_2.H0(o);
        CoroutineScopeRef scope = (CoroutineScopeRef) this.scope;

        // Each call starts one independent child coroutine; a failure in one can cancel the shared
        // scope.
        o0_2.i(scope, null, 0, new ThemeStateCollector2(owner, null), 3);
        o0_2.i(scope, null, 0, new ControlsCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new ControlsCollector2(owner, null), 3);

        return Unit.a;
    }
}
