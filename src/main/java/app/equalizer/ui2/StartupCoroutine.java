package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Launches the fragment's collectors, each in its own child coroutine of the given scope, then
 * returns at once without waiting on them.
 */
public final class StartupCoroutine extends SuspendLambdaBase implements Function2 {
    public Object scope;
    public final EqualizerFragment owner;

    public StartupCoroutine(EqualizerFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // A fresh instance per launch keeps the scope of one run from leaking into another.
        StartupCoroutine coroutine = new StartupCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((StartupCoroutine) create((CoroutineScopeRef) o, (Continuation) o2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m4_2.H0(result);
        CoroutineScopeRef scope = (CoroutineScopeRef) this.scope;

        // The collectors start in this order but run concurrently; none waits for another.
        o0_2.i(scope, null, 0, new ThemeCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new BassCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new PresetCollector(owner,  null), 3);
        o0_2.i(scope, null, 0, new SettingsCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new QueueCollector(owner,  null), 3);
        o0_2.i(scope, null, 0, new PlayerStateCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new PlaybackCollector(owner, null), 3);

        return Unit.a;
    }
}
