package app.equalizer;

import android.database.Cursor;

import app.database.SongDao;
import collection.CollectionUtils;
import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity;
import com.elmeza.volume.booter.equalizer.vm.MainViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import roomdb.SqlDatabase;
import roomdb.SqlQuery;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body that reads all device-imported songs from the database and posts them to the
 * imported songs holder.
 */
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
        SongDao songDao = viewModel.repository.database.songDao();
        // Reads every song imported from the device, newest first
        SqlQuery query = SqlQuery.acquire(1, "select * from `song` where isImportDevice =? order by timestamp desc");
        // Binds 1 to the isImportDevice placeholder, so only rows flagged as imported are read.
        query.bindLong(1, 1);
        ((SqlDatabase) songDao.db).assertNotSuspendingTransaction();
        // Runs the query directly on the calling thread; the cursor must be closed in the finally
        // block below.
        Cursor cursor = com.bumptech.glide.e_2.w((SqlDatabase) songDao.db, query);
        ArrayList list;
        try {
            // Column indexes are looked up by name once, before the row loop, so column order in
            // the table does not matter.
            int idIndex = com.bumptech.glide.d_2.r(cursor, "id");
            int nameIndex = com.bumptech.glide.d_2.r(cursor, "name");
            int pathIndex = com.bumptech.glide.d_2.r(cursor, "path");
            int mimeTypeIndex = com.bumptech.glide.d_2.r(cursor, "mimeType");
            int albumIndex = com.bumptech.glide.d_2.r(cursor, "album");
            int artistIndex = com.bumptech.glide.d_2.r(cursor, "artist");
            int timestampIndex = com.bumptech.glide.d_2.r(cursor, "timestamp");
            int durationIndex = com.bumptech.glide.d_2.r(cursor, "duration");
            int albumIdIndex = com.bumptech.glide.d_2.r(cursor, "albumId");
            int artistIdIndex = com.bumptech.glide.d_2.r(cursor, "artistId");
            int folderPathIndex = com.bumptech.glide.d_2.r(cursor, "folderPath");
            int playlistIdIndex = com.bumptech.glide.d_2.r(cursor, "playlistId");
            int listPlaylistIndex = com.bumptech.glide.d_2.r(cursor, "listPlaylist");
            int eqNameIndex = com.bumptech.glide.d_2.r(cursor, "eqName");
            int isImportDeviceIndex = com.bumptech.glide.d_2.r(cursor, "isImportDevice");
            // Presizes the list to the row count; zero rows leaves an empty list that is still
            // posted.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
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
                // The playlist column is stored as JSON and converted back here; a null result
                // aborts the whole load.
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
                // Stored as an integer: any nonzero value reads as true.
                if (cursor.getInt(isImportDeviceIndex) != 0) {
                    isImportDevice = true;
                } else {
                    isImportDevice = false;
                }
                list.add(new SongEntity(id, name, path, mimeType, album, artist, timestamp, duration, albumId,
                        artistId, folderPath, playlistId, listPlaylist, eqName, isImportDevice));
            }
        } finally {
            // Closing the cursor and releasing the query run even when a row fails to convert.
            cursor.close();
            query.release();
        }
        // Converted to the song list form only after the cursor is closed.
        importedSongs.postValue(CollectionUtils.toSongList(list));
        return Unit.INSTANCE;
    }
}
