/*
 * A suspend lambda that starts five child coroutines for a MusicFragment in the scope passed to
 * create: four collectors and one ObserveLiveDataCoroutine. It returns without waiting for any of
 * them. The last child registers a LiveData observer and completes at once, but the observer it
 * installs stays until the fragment's lifecycle ends. All the children belong to the captured
 * scope and are cancelled with it.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartWorkersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope captured by create. invokeSuspend casts it back, so it must be set first,
     * which invoke guarantees by calling create.
     */
    public Object result;
    public final MusicFragment fragment;

    public StartWorkersCoroutine(MusicFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final StartWorkersCoroutine startWorkersCoroutine = new StartWorkersCoroutine(this.fragment, continuation);
        startWorkersCoroutine.result = value;
        return startWorkersCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((StartWorkersCoroutine) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so no child is launched in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.result;
        final MusicFragment musicFragment = this.fragment;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MusicStateCollector(musicFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MusicListCollector(musicFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MusicPlayerCollector(musicFragment, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MusicSelectionCollector(musicFragment, null));
        // ObserveLiveDataCoroutine calls LiveData.observe, which must run on the main thread, so
        // this scope must dispatch on the main thread for that child to succeed.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveLiveDataCoroutine(musicFragment, null));
        return Unit.INSTANCE;
    }
}
