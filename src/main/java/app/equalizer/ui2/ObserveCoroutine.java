package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Launches the contact, ringtone and equalizer-state collectors concurrently in the given scope,
 * then returns at once.
 */
public final class ObserveCoroutine extends SuspendLambdaBase implements Function2 {
    public Object scope;
    public final ContactRingtoneFragment owner;
    public ObserveCoroutine(ContactRingtoneFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        ObserveCoroutine coroutine = new ObserveCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ObserveCoroutine) create((CoroutineScopeRef) o, (Continuation) o2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        m4_2.H0(o);
        CoroutineScopeRef scope = (CoroutineScopeRef) this.scope;

        // Each collector is a separate child coroutine and keeps running after this method
        // returns.
        o0_2.i(scope, null, 0, new ContactCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new RingtoneCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new EqualizerStateCollector(owner, null), 3);

        return Unit.a;
    }
}
