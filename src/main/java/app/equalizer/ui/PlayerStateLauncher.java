package app.equalizer.ui;

import com.google.android.gms.internal.measurement.m4_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import suspending.SuspendLambdaBase;

public final class PlayerStateLauncher extends SuspendLambdaBase implements Function2 {
    public Object value;
    public final EqualizerPresetFragment owner;

    public PlayerStateLauncher(EqualizerPresetFragment equalizerPresetFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = equalizerPresetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayerStateLauncher playerStateLauncher = new PlayerStateLauncher(this.owner, continuation);
        playerStateLauncher.value = obj;
        return playerStateLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerStateLauncher) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m4_2.H0(obj);
        // The scope saved by create; the three collectors below run as its children and stop with
        // it.
        CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) this.value;
        EqualizerPresetFragment equalizerPresetFragment = this.owner;
        // Launched as separate coroutines so each flow is collected at the same time and one
        // waiting flow does not block the rest.
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new UiEventCollector(equalizerPresetFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new StateCollector(equalizerPresetFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new EqualizerFlowCollector(equalizerPresetFragment, null), 3);
        return Unit.INSTANCE;
    }
}
