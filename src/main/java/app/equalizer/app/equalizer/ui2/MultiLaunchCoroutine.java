package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

/**
 * Starts four SongListFragment collectors on the scope supplied through create. The order is main
 * state, state, theme, then the lifecycle-bound one.
 */
public final class MultiLaunchCoroutine extends SuspendLambdaBase implements Function2 {
    public final SongListFragment owner;
    public Object scope;

    public MultiLaunchCoroutine(SongListFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final MultiLaunchCoroutine coroutine = new MultiLaunchCoroutine(owner, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MultiLaunchCoroutine) create((CoroutineScopeRef) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        m4_2.H0(rawResult);
        CoroutineScopeRef scope = (CoroutineScopeRef) this.scope;
        SongListFragment owner = this.owner;
        o0_2.i(scope, null, 0, new MainStateCollector2(owner, (Continuation) null), 3);
        o0_2.i(scope, null, 0, new StateCollector(owner, (Continuation) null), 3);
        o0_2.i(scope, null, 0, new ThemeFlowCollector(owner, (Continuation) null), 3);
        // The collector that LifecycleCollectCoroutine2 creates uses the owner's lifecycle scope,
        // not this one.
        o0_2.i(scope, null, 0, new LifecycleCollectCoroutine2(owner, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
