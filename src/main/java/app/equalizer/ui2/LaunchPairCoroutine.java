package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchPairCoroutine extends SuspendLambda implements Function2 {
    public Object result;
    public final AlbumsFragment fragment;

    public LaunchPairCoroutine(AlbumsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final LaunchPairCoroutine launchPairCoroutine = new LaunchPairCoroutine(this.fragment, continuation);
        launchPairCoroutine.result = value;
        return launchPairCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((LaunchPairCoroutine) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.android.gms.internal.measurement.m4_2.H0(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.result;
        final AlbumsFragment albumsFragment = this.fragment;
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new AlbumListCollector(albumsFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScope, null, 0, new MainStateCollector(albumsFragment, null), 3);
        return Unit.INSTANCE;
    }
}
