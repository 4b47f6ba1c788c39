package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

/**
 * Starts SongPlayingFragment's state, event and UI collectors on the one scope given to create, in
 * that order.
 */
public final class TripleLaunchCoroutine extends SuspendLambdaBase implements Function2 {
    public final SongPlayingFragment owner;
    public Object scope;

    public TripleLaunchCoroutine(SongPlayingFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final TripleLaunchCoroutine coroutine = new TripleLaunchCoroutine(owner, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TripleLaunchCoroutine) create((CoroutineScopeRef) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        m4_2.H0(rawResult);
        // A null scope casts without error, so a constructor-built instance would reach o0_2.i
        // with null. Build instances through create or invoke.
        CoroutineScopeRef scope = (CoroutineScopeRef) this.scope;
        SongPlayingFragment owner = this.owner;
        o0_2.i(scope, null, 0, new SongPlayingStateCollector(owner, (Continuation) null), 3);
        o0_2.i(scope, null, 0, new SongPlayingEventCollector(owner, (Continuation) null), 3);
        o0_2.i(scope, null, 0, new SongPlayingUiCollector(owner, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
