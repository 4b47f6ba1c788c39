/*
 * A suspend lambda that subscribes a PlaylistStateHandler to a MusicFragment's playlistState
 * LiveData and then completes. It never suspends, so the subscription outlives the coroutine
 * itself. LiveData.observe ties the observer to the fragment as lifecycle owner, removing it when
 * that owner is destroyed.
 */
package app.equalizer.ui2;

import androidx.lifecycle.LiveData;

import app.callbacks.FunctionObserver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ObserveLiveDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicFragment fragment;

    public ObserveLiveDataCoroutine(MusicFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not needed by this lambda and is dropped.
        return new ObserveLiveDataCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((ObserveLiveDataCoroutine) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        int n = MusicFragment.DEFAULT_THEME_ID;
        MusicFragment musicFragment = this.fragment;
        LiveData playlistState = musicFragment.getPlaylistViewModel().playlistState;
        PlaylistStateHandler handler = new PlaylistStateHandler(musicFragment, 0);
        // The fragment itself, not its view lifecycle, is the owner, so observation follows the
        // fragment's lifecycle. LiveData.observe must be called on the main thread, so the
        // launching scope has to dispatch there.
        playlistState.observe(musicFragment, new FunctionObserver(handler, 10));
        return Unit.INSTANCE;
    }
}
