package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts the playlist fragment's five collectors concurrently in the supplied scope and returns
 * immediately.
 */
public final class BandsCoroutine extends SuspendLambdaBase implements Function2 {
    public Object scope;
    public final PlaylistFragment owner;

    public BandsCoroutine(PlaylistFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        BandsCoroutine coroutine = new BandsCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((BandsCoroutine) create((CoroutineScopeRef) o, (Continuation) o2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m4_2.H0(result);
        CoroutineScopeRef scope = (CoroutineScopeRef) this.scope;

        // Start order here does not decide the order of updates; each collector runs on its own.
        o0_2.i(scope, null, 0, new PlaylistBandsCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new PlaylistItemCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new PlaylistCountCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new PlaylistSelectionCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new EqualizerQueueCollector(owner, null), 3);

        return Unit.a;
    }
}
