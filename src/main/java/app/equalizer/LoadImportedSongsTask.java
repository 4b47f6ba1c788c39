/*
 * Coroutine body that queries the Room song table for rows whose isImportDevice column is 1,
 * builds a SongEntity per row, maps the list to Song objects and posts it to MainViewModel's
 * importedSongs LiveData. The whole read runs inside invokeSuspend without suspending, so it
 * blocks its thread until the cursor is exhausted. create and invoke carry only the view model
 * into each fresh instance.
 */
package app.equalizer;

import android.database.Cursor;

import app.database.SongDao;
import mappers.SongMapper;
import com.bumptech.glide.CursorUtils;
import com.bumptech.glide.QueryUtils;
import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity;
import com.elmeza.volume.booter.equalizer.vm.MainViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class LoadImportedSongsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public LoadImportedSongsTask(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadImportedSongsTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadImportedSongsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData importedSongs = viewModel.importedSongs;
        SongDao songDao = viewModel.getRepository().getDatabase().songDao();
        // Reads every song imported from the device, newest first
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `song` where isImportDevice =? order by timestamp desc", 1);
        // Binds 1 to the single placeholder. With matching rows stamped 200 and 100, the 200 row
        // comes first.
        query.bindLong(1, 1);
        ((RoomDatabase) songDao.db).assertNotSuspendingTransaction();
        Cursor cursor = QueryUtils.query((RoomDatabase) songDao.db, query);
        // Declared outside the try so the filled list is still in scope after the finally closes
        // the cursor.
        ArrayList list;
        try {
            // Column positions are looked up once by name before the loop. A missing column
            // throws, and nothing is posted.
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
            // Presized to the row count so the list need not grow while rows are added.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Each nullable text column is checked with isNull and read as null when it holds
                // SQL NULL. The numeric columns are read directly with getLong.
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
                String listPlaylistJson = cursor.isNull(listPlaylistIndex) ? null : cursor.getString(listPlaylistIndex);
                // The playlist ids are stored as JSON text and decoded by the DAO's converter. A
                // null result throws, which ends the load with no value posted, though the finally
                // still closes the cursor.
                List<Long> listPlaylist = ((DataTypeConverter) songDao.converter).fromJsonToPlaylist(listPlaylistJson);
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
                // SQLite has no boolean type, so the flag is stored as an integer: 0 reads as
                // false, and any other value, such as 1, reads as true.
                if (cursor.getInt(isImportDeviceIndex) != 0) {
                    isImportDevice = true;
                } else {
                    isImportDevice = false;
                }
                list.add(new SongEntity(id, name, path, mimeType, album, artist, timestamp, duration, albumId,
                        artistId, folderPath, playlistId, listPlaylist, eqName, isImportDevice));
            }
        } finally {
            // The cursor is closed and the query released back to Room's pool both on success and
            // on any exception thrown while reading rows.
            cursor.close();
            query.release();
        }
        // postValue may be called off the main thread and delivers the value there. If several
        // posts happen before delivery, only the last is seen.
        importedSongs.postValue(SongMapper.toSongs(list));
        return Unit.INSTANCE;
    }
}
