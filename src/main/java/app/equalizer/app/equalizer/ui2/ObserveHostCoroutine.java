package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

/**
 * Two-argument suspend block for EqualizerFragment2. It hands an EqualizerObserveCoroutine for the
 * same host to o0_2.i, using the scope this block received.
 */
public final class ObserveHostCoroutine extends SuspendLambdaBase implements Function2 {
    public final EqualizerFragment2 host;
    public Object scope;

    public ObserveHostCoroutine(EqualizerFragment2 host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final ObserveHostCoroutine coroutine = new ObserveHostCoroutine(host, continuation);
        // Only create fills scope. An instance built with the constructor alone would pass a null
        // scope to o0_2.i in invokeSuspend.
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveHostCoroutine) create((CoroutineScopeRef) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        m4_2.H0(rawResult);
        o0_2.i((CoroutineScopeRef) scope, null, 0, new EqualizerObserveCoroutine(host, null), 3);
        return Unit.INSTANCE;
    }
}
