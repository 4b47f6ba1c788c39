/*
 * Takes one song out of a playlist by one of two database paths, then refreshes that playlist's
 * stored song count. A success or error result is then posted to the playlist view model's
 * listState flow. The $useJsonList flag picks the path. One path rewrites the song's listPlaylist
 * column from the song's in-memory list. The other runs a remove statement keyed by song id and
 * playlist id. Both paths treat a null song, or any affected-row count other than one, as failure,
 * and each sets listState exactly once.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity;
import com.elmeza.volume.booter.equalizer.data.model.entity.Song;
import com.elmeza.volume.booter.equalizer.data.model.reponse.SongDataResult;
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel;
import kotlin.ResultKt;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.database.EqualizerDao;
import app.database.PlaylistDao;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.sqlite.db.SupportSQLiteStatement;
import state.DataDeleted;
import state.SongDataError;
import state.SongDataSuccess;

public final class RemoveSongFromPlaylist extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Song $song;
    /**
     * True rewrites the listPlaylist column; false runs the remove-from-playlist statement.
     */
    public final boolean $useJsonList;
    public final PlaylistViewModel $viewModel;

    public RemoveSongFromPlaylist(boolean z, PlaylistViewModel playlistViewModel, Song song, Continuation continuation) {
        super(2, continuation);
        $useJsonList = z;
        $viewModel = playlistViewModel;
        $song = song;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveSongFromPlaylist($useJsonList, $viewModel, $song, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoveSongFromPlaylist) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if ($useJsonList) {
            Flow mutableStateFlow = $viewModel.listState;
            // The repository's delegate holds the DAO used for every statement and lookup below.
            EqualizerDao songRepository = $viewModel.songRepository;
            Song song = $song;
            SongDataResult songDataSuccess;
            if (song != null) {
                PlaylistDao songDao = (PlaylistDao) songRepository.delegate;
                long id = song.getId();
                // The list written back is the song's list as held in memory; this code does not
                // edit it, so the caller's list decides what is stored.
                List<Long> listPlaylist = song.getListPlaylist();
                RoomDatabase database = (RoomDatabase) songDao.database;
                database.assertNotMainThread();
                // The update statement is shared; it is acquired here and released in the finally
                // block so it can be reused.
                SharedSQLiteStatement updateStatement = (SharedSQLiteStatement) songDao.getUpdateListPlaylistStatement();
                SupportSQLiteStatement statement = updateStatement.acquire();
                // The converter turns the list into text; a null result is bound as SQL NULL.
                String json = ((DataTypeConverter) songDao.converter).fromPlaylistToJson(listPlaylist);
                if (json == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, json);
                }
                // The song id fills the second placeholder, the row key.
                statement.bindLong(2, id);
                database.beginTransaction();
                int updated;
                try {
                    // Returns the number of rows changed; if it throws, endTransaction rolls the
                    // transaction back.
                    updated = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    updateStatement.release(statement);
                }
                // Exactly one changed row is success; 0 means no song row had that id.
                if (updated != 1) {
                    songDataSuccess = new SongDataError("delete song failed");
                } else {
                    // The playlist is found by the song's playlistId field; if none is found the
                    // count refresh is skipped but the result is still success.
                    PlaylistEntity playlist = ((PlaylistDao) songRepository.delegate).getPlaylistById(song.getPlaylistId());
                    if (playlist != null) {
                        // The count is recomputed from the table rather than decremented, so it
                        // reflects the rows after the change.
                        playlist.setAmountSong(((PlaylistDao) songRepository.delegate).getSongCount(playlist.getId()));
                        ((PlaylistDao) songRepository.delegate).updatePlaylist(playlist);
                    }
                    songDataSuccess = new SongDataSuccess(DataDeleted.INSTANCE, song);
                }
            } else {
                // A null song posts the error state without touching the database.
                songDataSuccess = new SongDataError("delete song failed");
            }
            ((MutableStateFlow) mutableStateFlow).setValue(songDataSuccess);
        } else {
            Flow mutableStateFlow2 = $viewModel.listState;
            EqualizerDao songRepository2 = $viewModel.songRepository;
            Song song2 = $song;
            SongDataResult songDataSuccess2;
            if (song2 != null) {
                PlaylistDao songDao2 = (PlaylistDao) songRepository2.delegate;
                long id = song2.getId();
                long playlistId = song2.getPlaylistId();
                RoomDatabase database = (RoomDatabase) songDao2.database;
                database.assertNotMainThread();
                SharedSQLiteStatement removeStatement = (SharedSQLiteStatement) songDao2.getRemoveFromPlaylistStatement();
                SupportSQLiteStatement statement = removeStatement.acquire();
                // Song id and playlist id fill the statement's two placeholders in that order.
                statement.bindLong(1, id);
                statement.bindLong(2, playlistId);
                database.beginTransaction();
                int removed;
                try {
                    removed = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    removeStatement.release(statement);
                }
                // Same rule as the other path: only exactly one removed row counts as success.
                if (removed != 1) {
                    songDataSuccess2 = new SongDataError("delete song failed");
                } else {
                    // Recounts and saves the playlist as in the other path, after the remove
                    // transaction has ended.
                    PlaylistEntity playlist2 = ((PlaylistDao) songRepository2.delegate).getPlaylistById(song2.getPlaylistId());
                    if (playlist2 != null) {
                        playlist2.setAmountSong(((PlaylistDao) songRepository2.delegate).getSongCount(playlist2.getId()));
                        ((PlaylistDao) songRepository2.delegate).updatePlaylist(playlist2);
                    }
                    songDataSuccess2 = new SongDataSuccess(DataDeleted.INSTANCE, song2);
                }
            } else {
                songDataSuccess2 = new SongDataError("delete song failed");
            }
            ((MutableStateFlow) mutableStateFlow2).setValue(songDataSuccess2);
        }
        return Unit.INSTANCE;
    }
}
