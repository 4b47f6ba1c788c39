package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

/**
 * Suspend block for HtgStyleTwoFragment. It hands one MainUpdateCoroutine for the same owner to
 * o0_2.i on the scope it received.
 */
public final class SingleLaunchCoroutine extends SuspendLambdaBase implements Function2 {
    public final HtgStyleTwoFragment owner;
    public Object scope;

    public SingleLaunchCoroutine(HtgStyleTwoFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        final SingleLaunchCoroutine coroutine = new SingleLaunchCoroutine(owner, continuation);
        // Only create fills scope. Calling invokeSuspend on a constructor-built instance would
        // pass a null scope.
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SingleLaunchCoroutine) create((CoroutineScopeRef) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        m4_2.H0(rawResult);
        o0_2.i((CoroutineScopeRef) scope, null, 0, new MainUpdateCoroutine(owner, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
