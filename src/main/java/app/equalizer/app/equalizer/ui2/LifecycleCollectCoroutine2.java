package app.equalizer.ui2;

import androidx.lifecycle.o_2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import coroutines.Continuation;
import flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.CoroutineScopeRef;
import support.SupportUtils;
import suspending.SuspendLambdaBase;

/**
 * Suspend block that passes the owner's view-model stateFlow and the CREATED value to a new
 * LifecycleFlowCollector.
 */
public final class LifecycleCollectCoroutine2 extends SuspendLambdaBase implements Function2 {
    public final SongListFragment owner;

    public LifecycleCollectCoroutine2(SongListFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    /**
     * The scope argument is dropped here because invokeSuspend never reads a scope of its own.
     */
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LifecycleCollectCoroutine2(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LifecycleCollectCoroutine2) create((CoroutineScopeRef) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        m4_2.H0(rawResult);
        int marker = SongListFragment.classInitMarker;
        SongListFragment owner = this.owner;
        StateFlow  flow = owner.getViewModel().stateFlow;
        o_2 state = o_2.CREATED;
        // The collector gets the scope from SupportUtils.lifecycleScope(owner), not the scope this
        // block was invoked with.
        o0_2.i(SupportUtils.lifecycleScope(owner), null, 0, new LifecycleFlowCollector(owner, state, flow, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
