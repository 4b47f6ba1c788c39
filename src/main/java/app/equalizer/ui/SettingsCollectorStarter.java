package app.equalizer.ui;

import com.google.android.gms.internal.measurement.m4_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import suspending.SuspendLambdaBase;

public final class SettingsCollectorStarter extends SuspendLambdaBase implements Function2 {
    public Object result;
    public final EqualizerFragment owner;

    public SettingsCollectorStarter(EqualizerFragment equalizerFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = equalizerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsCollectorStarter settingsCollectorStarter = new SettingsCollectorStarter(this.owner, continuation);
        // The scope handed to create is kept so invokeSuspend can launch the child collector
        // inside it.
        settingsCollectorStarter.result = obj;
        return settingsCollectorStarter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsCollectorStarter) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m4_2.H0(obj);
        // The collector runs as a child of this scope and stops when the scope is cancelled.
        com.google.android.gms.internal.measurement.o0_2.i((CoroutineScopeRef) this.result, null, 0, new EqualizerStateCollector(this.owner, null), 3);
        return Unit.INSTANCE;
    }
}
