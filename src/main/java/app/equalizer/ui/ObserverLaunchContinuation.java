package app.equalizer.ui;

import com.google.android.gms.internal.measurement.m4_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import suspending.SuspendLambdaBase;

public final class ObserverLaunchContinuation extends SuspendLambdaBase implements Function2 {
    public Object value;
    public final PlaylistAddFragment owner;

    public ObserverLaunchContinuation(PlaylistAddFragment playlistAddFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = playlistAddFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserverLaunchContinuation observerLaunchContinuation = new ObserverLaunchContinuation(this.owner, continuation);
        observerLaunchContinuation.value = obj;
        return observerLaunchContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserverLaunchContinuation) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m4_2.H0(obj);
        // The scope saved by create; all jobs below become its children and are cancelled together
        // with it.
        CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) this.value;
        PlaylistAddFragment playlistAddFragment = this.owner;
        // Each collector is a separate coroutine, so a suspended collection does not hold back the
        // others.
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new SourcePlayingCollector(playlistAddFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new PlaylistCollector(playlistAddFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new TimerFlowCollector(playlistAddFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new ObserveFirstStateJob(playlistAddFragment, null), 3);
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new ObserveSecondStateJob(playlistAddFragment, null), 3);
        // This last job collects in the fragment's lifecycle scope rather than in the scope used
        // by the jobs above.
        com.google.android.gms.internal.measurement.o0_2.i(coroutineScopeRef, null, 0, new LifecycleStateLauncher(playlistAddFragment, null), 3);
        return Unit.INSTANCE;
    }
}
