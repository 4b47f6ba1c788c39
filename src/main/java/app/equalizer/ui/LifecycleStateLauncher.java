package app.equalizer.ui;

import com.google.android.gms.internal.measurement.m4_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import suspending.SuspendLambdaBase;
import util.CollectionUtils;

public final class LifecycleStateLauncher extends SuspendLambdaBase implements Function2 {
    public final PlaylistAddFragment owner;

    public LifecycleStateLauncher(PlaylistAddFragment playlistAddFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = playlistAddFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored because this job launches into the fragment's lifecycle
        // scope, not the caller's.
        return new LifecycleStateLauncher(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LifecycleStateLauncher) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m4_2.H0(obj);
        PlaylistAddFragment playlistAddFragment = this.owner;
        int stability = PlaylistAddFragment.STABILITY;
        flow.ObservableFlow uiState = playlistAddFragment.getViewModel().uiState;
        // CREATED as the minimum state keeps the UI state collected for as long as the fragment is
        // at least created.
        androidx.lifecycle.Lifecycle.State minState = androidx.lifecycle.Lifecycle.State.CREATED;
        PlaylistAddFragment target = this.owner;
        // The target fragment is passed twice because the collector takes it both as lifecycle
        // owner and as receiver of the state.
        com.google.android.gms.internal.measurement.o0_2.i(CollectionUtils.lifecycleScope(target), null, 0, new LifecycleFlowCollector(target, minState, uiState, null, target), 3);
        return Unit.INSTANCE;
    }
}
