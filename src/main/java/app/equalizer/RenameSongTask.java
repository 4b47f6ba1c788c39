/*
 * Coroutine body that renames a song through the playlist view model's repository and reports the
 * outcome in songDataState. On success it emits a SongDataSuccess carrying DataUpdated and a copy
 * of the song with the new name. On an exception it logs and emits a SongDataError.
 */
package app.equalizer;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;
import com.elmeza.volume.booter.equalizer.data.model.entity.Song;
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.DataUpdated;
import state.SongDataError;
import state.SongDataSuccess;

public final class RenameSongTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Song song;
    public final String newName;
    public final PlaylistViewModel playlistViewModel;

    public RenameSongTask(Song song, String newName, PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        this.song = song;
        this.newName = newName;
        this.playlistViewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenameSongTask(this.song, this.newName, this.playlistViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenameSongTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlaylistViewModel playlistViewModel = this.playlistViewModel;
        Song song = this.song;
        ResultKt.throwOnFailure(result);

        try {
            // The copy keeps every field of the original except the name, which becomes newName,
            // and the last constructor argument, which is always false here. It is built before
            // the repository call, so a failed rename simply discards it.
            Song song2 = new Song(song.getId(), this.newName, song.getPath(), song.getMimeType(),
                    song.getAlbum(), song.getArtist(), song.getTimestamp(), song.getDuration(), song.getThumbnail(),
                    song.getAlbumId(), song.getArtistId(), song.getPlaylistId(),
                    song.getListPlaylist(), song.isVideo(), song.isPlaying(),
                    song.getEqName(), false);

            // The repository gets the song id, new name and playlist id. The success state is set
            // only if this call returns without throwing.
            playlistViewModel.getRepository().renameSong(song.getId(), this.newName, song.getPlaylistId());
            playlistViewModel.songDataState.setValue(new SongDataSuccess(DataUpdated.INSTANCE, song2));
        } catch (Exception exception) {
            String message = exception.getMessage();
            // An exception with a null message is caught but neither logged nor reported, so
            // songDataState keeps its previous value.
            if (message != null) {
                Log.e("VolumeBoosterScreen", "rename song failed: ".concat(message));
                playlistViewModel.songDataState.setValue(new SongDataError(message));
            }
        }
        return Unit.INSTANCE;
    }
}
