package app.equalizer.ui2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o0_2;

import continuation.Continuation;
import coroutine.CoroutineScopeRef;
import suspending.SuspendLambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts the song picker's three collectors concurrently in the supplied scope, then returns
 * immediately.
 */
public final class ProfileCoroutine extends SuspendLambdaBase implements Function2 {
    public Object scope;
    public final SongPickerFragment owner;

    public ProfileCoroutine(SongPickerFragment owner, Continuation continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        ProfileCoroutine coroutine = new ProfileCoroutine(owner, continuation);
        coroutine.scope = o;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ProfileCoroutine) create((CoroutineScopeRef) o, (Continuation) o2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m4_2.H0(result);
        CoroutineScopeRef scope = (CoroutineScopeRef) this.scope;

        // Collectors run independently, so their start order does not fix the order of their
        // updates.
        o0_2.i(scope, null, 0, new MainStateCollector4(owner, null), 3);
        o0_2.i(scope, null, 0, new SongPickerCollector(owner, null), 3);
        o0_2.i(scope, null, 0, new PlaybackStateCollector(owner, null), 3);

        return Unit.a;
    }
}
