package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartWorkersCoroutine extends SuspendLambda implements Function2 {
    public Object result;
    public final MusicFragment fragment;

    public StartWorkersCoroutine(MusicFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final StartWorkersCoroutine startWorkersCoroutine = new StartWorkersCoroutine(this.fragment, continuation);
        startWorkersCoroutine.result = value;
        return startWorkersCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((StartWorkersCoroutine) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.android.gms.internal.measurement.m4_2.H0(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.result;
        final MusicFragment musicFragment = this.fragment;
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new MusicStateCollector(musicFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new MusicListCollector(musicFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new MusicPlayerCollector(musicFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new MusicSelectionCollector(musicFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new ObserveLiveDataCoroutine(musicFragment, null), 3);
        return Unit.INSTANCE;
    }
}
