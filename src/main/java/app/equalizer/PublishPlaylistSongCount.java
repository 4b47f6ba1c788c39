/*
 * Coroutine body that counts the songs in one playlist and sends the count to the playlist view
 * model's selectedPositionState flow. It reaches the DAO through the view model's repository and
 * database, and does nothing when the id is negative.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishPlaylistSongCount extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $playlistId;
    public final PlaylistViewModel $viewModel;

    public PublishPlaylistSongCount(long j, PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        $playlistId = j;
        $viewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PublishPlaylistSongCount($playlistId, $viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PublishPlaylistSongCount) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Ids of -1 and below mean no playlist: no count query runs and nothing is emitted; 0 and
        // above are queried.
        if ($playlistId > -1L) {
            MutableStateFlow mutableStateFlow = $viewModel.selectedPositionState;
            // The count query runs on this coroutine's thread before the emit, so the emitted
            // number is the count at that moment.
            int songCount = $viewModel.getRepository().getDatabase().playlistDao().getSongCount($playlistId);
            mutableStateFlow.emit(Integer.valueOf(songCount), this);
        }

        return Unit.INSTANCE;
    }
}
