package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartObserversCoroutine extends SuspendLambda implements Function2 {
    public Object result;
    public final VolumeFragment fragment;

    public StartObserversCoroutine(VolumeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final StartObserversCoroutine startObserversCoroutine = new StartObserversCoroutine(this.fragment, continuation);
        startObserversCoroutine.result = value;
        return startObserversCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((StartObserversCoroutine) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.android.gms.internal.measurement.m4_2.H0(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.result;
        final VolumeFragment volumeFragment = this.fragment;
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new MainViewModelCollector(volumeFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new SourcePlayingCollector(volumeFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new VolumeLevelCollector(volumeFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new VolumeBoostCollector(volumeFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new VolumeStateCollector(volumeFragment, null), 3);
        return Unit.INSTANCE;
    }
}
