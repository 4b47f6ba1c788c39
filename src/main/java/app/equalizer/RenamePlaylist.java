/*
 * Renames a playlist through the playlist view model's repository and reports the result on its
 * sortOrderState. A copy of the playlist with the new name is built first, then the rename is
 * stored, then the copy is posted as an update. Any exception in these steps becomes a logged
 * error state instead.
 */
package app.equalizer;

import android.util.Log;

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist;
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.DataUpdated;
import state.PlaylistDataError;
import state.PlaylistSuccess;

public final class RenamePlaylist extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $newName;
    public final Playlist $playlist;
    public final PlaylistViewModel $viewModel;

    public RenamePlaylist(Playlist playlist, String str, PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        $playlist = playlist;
        $newName = str;
        $viewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenamePlaylist($playlist, $newName, $viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RenamePlaylist) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // The copy keeps the id, song count and like flag of the original and takes the new
            // name.
            Playlist playlist = new Playlist($playlist.getId(), $newName, $playlist.getAmountSong(), $playlist.isLike());
            $viewModel.getRepository().renamePlaylist($playlist.getId(), $newName);
            // Set only after the rename call returns, so a rename that throws never posts success.
            $viewModel.sortOrderState.setValue(new PlaylistSuccess(DataUpdated.INSTANCE, playlist));
        } catch (Exception e) {
            String message = e.getMessage();
            // An exception with no message is neither logged nor posted, leaving sortOrderState as
            // it was.
            if (message != null) {
                Log.e("VolumeBoosterScreen", "rename playlist failed: " + message);
                $viewModel.sortOrderState.setValue(new PlaylistDataError("rename playlist failed: " + message));
            }
        }
        return Unit.INSTANCE;
    }
}
