/*
 * Launches MainStateCollector4, SongPickerCollector and PlaybackStateCollector for a
 * SongPickerFragment into the CoroutineScope it is invoked with. create stores the scope in a new
 * instance, and invoke runs that instance's invokeSuspend with Unit.
 */
package app.equalizer.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((ProfileCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;

        // The launches share the scope's context and the default start, so the collectors run
        // concurrently and stop with the scope. PlaybackStateCollector is built from the owner
        // alone, without a continuation argument.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainStateCollector4(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SongPickerCollector(owner, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackStateCollector(owner));

        return Unit.INSTANCE;
    }
}
