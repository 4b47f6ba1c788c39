/*
 * Reads the song table for one playlist id and hands the matching songs to the playlist view
 * model's dialog event. SQL narrows the rows with a text match on the listPlaylist column, and
 * each row is decoded column by column. The DAO's converter turns each row's listPlaylist text
 * into a list of ids. Only rows whose decoded list holds the exact id are kept. The cursor and
 * query are released in a finally block before the entities are mapped to Song objects, so nothing
 * stays open if decoding throws.
 */
package app.equalizer;

import android.database.Cursor;

import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity;
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel;
import com.bumptech.glide.CursorUtils;
import com.bumptech.glide.QueryUtils;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.database.PlaylistDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mappers.SongMapper;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Coroutine that loads every song whose listPlaylist contains $playlistId, oldest timestamp
 * first, and posts the mapped list to dialogEvent.
 */
public final class LoadPlaylistSongs extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $playlistId;
    public final PlaylistViewModel $viewModel;

    public LoadPlaylistSongs(long j, PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        $playlistId = j;
        $viewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPlaylistSongs($playlistId, $viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadPlaylistSongs) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableLiveData mutableLiveData = $viewModel.getDialogEvent();
        PlaylistDao playlistDao = $viewModel.getRepository().getDatabase().playlistDao();
        // LIKE with '%' on both sides matches the id as a substring of the stored text, so it is
        // only a coarse filter: playlist 5 also matches rows whose text holds 15 or 50; the exact
        // check further down removes those.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `song` where listPlaylist LIKE ('%'||?||'%') order by timestamp asc", 1);
        // The long id is bound to the single placeholder; SQLite's || concatenation turns it into
        // text for the pattern.
        query.bindLong(1, $playlistId);
        RoomDatabase database = (RoomDatabase) playlistDao.database;
        // Throws if called on the main thread unless the database allows main-thread queries, so
        // this coroutine has to run on a background dispatcher.
        database.assertNotMainThread();
        Cursor cursor = QueryUtils.query(database, query);
        ArrayList<SongEntity> list;
        try {
            // Column indexes are looked up once before the loop; a missing column throws here
            // instead of reading the wrong field.
            int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "name");
            int pathIndex = CursorUtils.getColumnIndexOrThrow(cursor, "path");
            int mimeTypeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "mimeType");
            int albumIndex = CursorUtils.getColumnIndexOrThrow(cursor, "album");
            int artistIndex = CursorUtils.getColumnIndexOrThrow(cursor, "artist");
            int timestampIndex = CursorUtils.getColumnIndexOrThrow(cursor, "timestamp");
            int durationIndex = CursorUtils.getColumnIndexOrThrow(cursor, "duration");
            int albumIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "albumId");
            int artistIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "artistId");
            int folderPathIndex = CursorUtils.getColumnIndexOrThrow(cursor, "folderPath");
            int playlistIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "playlistId");
            int listPlaylistIndex = CursorUtils.getColumnIndexOrThrow(cursor, "listPlaylist");
            int eqNameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "eqName");
            int isImportDeviceIndex = CursorUtils.getColumnIndexOrThrow(cursor, "isImportDevice");
            // Capacity is the full row count, an upper bound because the exact-id filter may drop
            // rows.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Nullable text columns are checked with isNull first so SQL NULL becomes Java
                // null rather than a read error.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String mimeType = cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex);
                String album = cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex);
                String artist = cursor.isNull(artistIndex) ? null : cursor.getString(artistIndex);
                long timestamp = cursor.getLong(timestampIndex);
                long duration = cursor.getLong(durationIndex);
                long albumId = cursor.getLong(albumIdIndex);
                long artistId = cursor.getLong(artistIdIndex);
                String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                long playlistId = cursor.getLong(playlistIdIndex);
                String listPlaylistJson;
                if (cursor.isNull(listPlaylistIndex)) {
                    listPlaylistJson = null;
                } else {
                    listPlaylistJson = cursor.getString(listPlaylistIndex);
                }
                // The DAO's converter turns the stored text, which may be null, into the list of
                // playlist ids for this song.
                List<Long> listPlaylist = ((DataTypeConverter) playlistDao.converter).fromJsonToPlaylist(listPlaylistJson);
                // A null list aborts the whole load with an exception; the finally block still
                // closes the cursor and releases the query.
                if (listPlaylist == null) {
                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.Long>, but it was null.");
                }
                String eqName;
                if (cursor.isNull(eqNameIndex)) {
                    eqName = null;
                } else {
                    eqName = cursor.getString(eqNameIndex);
                }
                boolean isImportDevice;
                // Any nonzero integer reads as true, 0 as false.
                if (cursor.getInt(isImportDeviceIndex) != 0) {
                    isImportDevice = true;
                } else {
                    isImportDevice = false;
                }
                // Exact filter on the decoded ids: for playlist 5, a row whose list is [15] passed
                // the LIKE but fails here, while [3, 5] is kept.
                if (listPlaylist.contains($playlistId)) {
                    list.add(new SongEntity(id, name, path, mimeType, album, artist, timestamp, duration, albumId, artistId,
                            folderPath, playlistId, listPlaylist, eqName, isImportDevice));
                }
            }
        } finally {
            // Closing the cursor and releasing the pooled query happen whether decoding finished
            // or threw.
            cursor.close();
            query.release();
        }
        // Mapping to Song objects runs after the cursor is closed, on the collected entities only.
        ArrayList songsByPlaylistId = SongMapper.toSongs(list);
        String str = "Đã vào đây rồi nhé: " + songsByPlaylistId;
        // The mapped list is printed to standard output with a fixed prefix before it is posted.
        System.out.println((Object) str);
        // postValue is used because this runs off the main thread; observers receive the list
        // later on the main thread, and rapid posts may collapse to the latest one.
        mutableLiveData.postValue(songsByPlaylistId);
        return Unit.INSTANCE;
    }
}
