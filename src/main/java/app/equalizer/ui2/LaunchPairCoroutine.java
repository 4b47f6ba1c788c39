/*
 * A Kotlin suspend lambda that, run in a coroutine scope, starts two child coroutines for an
 * AlbumsFragment and returns at once without waiting for them. create receives the scope and
 * stores it in result, then invokeSuspend launches an AlbumListCollector and a MainStateCollector
 * in that scope. Being children of the scope, both are cancelled when it is.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchPairCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create. It stays null on an instance built only by the
     * constructor.
     */
    public Object result;
    public final AlbumsFragment fragment;

    public LaunchPairCoroutine(AlbumsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance per run keeps each invocation's scope apart from the instance that
        // created it.
        final LaunchPairCoroutine launchPairCoroutine = new LaunchPairCoroutine(this.fragment, continuation);
        launchPairCoroutine.result = value;
        return launchPairCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((LaunchPairCoroutine) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before either child is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.result;
        final AlbumsFragment albumsFragment = this.fragment;
        // EmptyCoroutineContext adds nothing, so the child inherits the scope's dispatcher and
        // job. CoroutineStart.DEFAULT schedules it right away.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AlbumListCollector(albumsFragment, null));
        // launch only schedules work, so this line can run before the first child starts, and the
        // two collectors then run concurrently.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new MainStateCollector(albumsFragment).collectState(continuation));
        return Unit.INSTANCE;
    }
}
