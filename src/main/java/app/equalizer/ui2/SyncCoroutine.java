package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Launches the two source-playing collectors side by side in the given scope and completes without
 * waiting.
 */
public final class SyncCoroutine extends SuspendLambdaBase implements Function2 {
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
        return ((SyncCoroutine) create((CoroutineScopeRef) o, (Continuation) o2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m4_2.H0(result);
        CoroutineScopeRef scope = (CoroutineScopeRef) this.scope;

        // Each collector runs as a separate child coroutine; cancelling the scope stops both.
        o0_2.i(scope, null, 0, new SourcePlayingCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new SourcePlayingStateCollector(owner, null), 3);

        return Unit.a;
    }
}
