/*
 * Coroutine body that sends one song to the search view model's resultState flow, passing itself
 * as the continuation of that emit.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.Song;
import com.elmeza.volume.booter.equalizer.vm.SearchViewModel;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * create rebuilds the lambda with the same view model and song for each new continuation; invoke
 * then runs it once with Unit as the resume value.
 */
public final class DeleteSearchSong extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Song $song;
    public final SearchViewModel $viewModel;

    public DeleteSearchSong(SearchViewModel searchViewModel, Song song, Continuation continuation) {
        super(2, continuation);
        $viewModel = searchViewModel;
        $song = song;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteSearchSong($viewModel, $song, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeleteSearchSong) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before anything is emitted.
        ResultKt.throwOnFailure(obj);
        // The song is emitted unchanged, without a null check, as the one result (resultState holds
        // a list).
        $viewModel.resultState.emit(java.util.Collections.singletonList($song), this);
        return Unit.INSTANCE;
    }
}
