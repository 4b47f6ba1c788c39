package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts the view model's state collector and its error handler together in the given scope.
 */
public final class LoadBandsCoroutine extends SuspendLambdaBase implements Function2 {
    public Object scope;
    public final BandsViewModel owner;
    public LoadBandsCoroutine(BandsViewModel owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        LoadBandsCoroutine coroutine = new LoadBandsCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((LoadBandsCoroutine) create((CoroutineScopeRef) o, (Continuation) o2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        m4_2.H0(o);
        CoroutineScopeRef scope = ((CoroutineScopeRef) this.scope);

        // The error handler runs as its own coroutine beside the collector rather than wrapping
        // it.
        o0_2.i(scope, null, 0, new StateCollectBlock(owner, null), 3);
        o0_2.i(scope, null, 0, new LoadBandsErrorHandler(owner, null), 3);

        return Unit.a;
    }
}
