package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

/**
 * Starts two PlaylistHostFragment collectors on one shared scope: PlaylistViewModelCollector
 * first, then PlaylistFlowCollector3.
 */
public final class DualLaunchCoroutine extends SuspendLambdaBase implements Function2 {
    public final PlaylistHostFragment owner;
    public Object scope;

    public DualLaunchCoroutine(PlaylistHostFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final DualLaunchCoroutine coroutine = new DualLaunchCoroutine(owner, continuation);
        // invokeSuspend casts this field. Only instances built here, directly or through invoke,
        // have a scope to pass on.
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DualLaunchCoroutine) create((CoroutineScopeRef) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        m4_2.H0(rawResult);
        CoroutineScopeRef scope = (CoroutineScopeRef) this.scope;
        // Both children get the same owner and a null continuation. They reach o0_2.i in this
        // order.
        o0_2.i(scope, null, 0, new PlaylistViewModelCollector(owner, (Continuation) null), 3);
        o0_2.i(scope, null, 0, new PlaylistFlowCollector3(owner, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
