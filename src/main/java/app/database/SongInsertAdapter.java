/*
 * Supplies Room with an insert statement for song rows and binds a SongEntity's fifteen fields to
 * it, in the column order the SQL lists. The kind fixed at construction only selects the conflict
 * rule: kind 0 uses INSERT OR REPLACE and any other kind uses INSERT OR IGNORE, while both bind
 * paths are the same. Conversion of the playlist list goes through the converter held by the
 * owning SongDao.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;
import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class SongInsertAdapter extends EntityInsertionAdapter<Object> {

    /**
     * Chosen once at construction; createQuery reads it to pick the conflict rule.
     */
    public final int kind;
    /**
     * Used for its converter when binding listPlaylist.
     */
    public final SongDao songDao;

    /**
     * An insert adapter like the playlist ones; the update adapters extend EntityDeletionOrUpdateAdapter.
     */
    public SongInsertAdapter(SongDao dao, AppDatabase database, int i) {
        super(database);
        this.kind = i;
        this.songDao = dao;
    }

    /**
     * Binds all fifteen placeholders, and the two branches are identical, so the kind has no
     * effect here; each nullable string becomes SQL NULL rather than being skipped, so every
     * position is bound.
     */
    public final void bindSongEntity(SupportSQLiteStatement sqlStatement, SongEntity songEntity) {
        switch (kind) {
            case 0:
                // Ids are bound as given; unlike the playlist inserts there is no nullif, so an id
                // of 0 is stored as 0.
                sqlStatement.bindLong(1, songEntity.getId());
                if (songEntity.getName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, songEntity.getName());
                }
                if (songEntity.getPath() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, songEntity.getPath());
                }
                if (songEntity.getMimeType() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, songEntity.getMimeType());
                }
                if (songEntity.getAlbum() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, songEntity.getAlbum());
                }
                if (songEntity.getArtist() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, songEntity.getArtist());
                }
                // Positions 7 to 10 (timestamp, duration, albumId and artistId) always bind as
                // longs, with no null case.
                sqlStatement.bindLong(7, songEntity.getTimestamp());
                sqlStatement.bindLong(8, songEntity.getDuration());
                sqlStatement.bindLong(9, songEntity.getAlbumId());
                sqlStatement.bindLong(10, songEntity.getArtistId());
                if (songEntity.getFolderPath() == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, songEntity.getFolderPath());
                }
                // playlistId binds at position 12 as a long, with no null case.
                sqlStatement.bindLong(12, songEntity.getPlaylistId());
                // The converter turns the playlist list into a string; when it returns null,
                // position 13 gets NULL.
                String fromPlaylistToJson = ((DataTypeConverter) songDao.converter).fromPlaylistToJson(songEntity.getListPlaylist());
                if (fromPlaylistToJson == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindString(13, fromPlaylistToJson);
                }
                if (songEntity.getEqName() == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindString(14, songEntity.getEqName());
                }
                // isImportDevice is stored as 1 for true and 0 for false.
                sqlStatement.bindLong(15, songEntity.isImportDevice() ? 1 : 0);
                return;
            default:
                // This is the same binding as kind 0, field for field.
                sqlStatement.bindLong(1, songEntity.getId());
                if (songEntity.getName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, songEntity.getName());
                }
                if (songEntity.getPath() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, songEntity.getPath());
                }
                if (songEntity.getMimeType() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, songEntity.getMimeType());
                }
                if (songEntity.getAlbum() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, songEntity.getAlbum());
                }
                if (songEntity.getArtist() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, songEntity.getArtist());
                }
                sqlStatement.bindLong(7, songEntity.getTimestamp());
                sqlStatement.bindLong(8, songEntity.getDuration());
                sqlStatement.bindLong(9, songEntity.getAlbumId());
                sqlStatement.bindLong(10, songEntity.getArtistId());
                if (songEntity.getFolderPath() == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, songEntity.getFolderPath());
                }
                sqlStatement.bindLong(12, songEntity.getPlaylistId());
                String fromPlaylistToJson2 = ((DataTypeConverter) songDao.converter).fromPlaylistToJson(songEntity.getListPlaylist());
                if (fromPlaylistToJson2 == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindString(13, fromPlaylistToJson2);
                }
                if (songEntity.getEqName() == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindString(14, songEntity.getEqName());
                }
                sqlStatement.bindLong(15, songEntity.isImportDevice() ? 1 : 0);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // REPLACE removes any existing row that conflicts on a unique key and then inserts
                // this one, so saving a song again overwrites the stored row.
                return "INSERT OR REPLACE INTO `song` (`id`,`name`,`path`,`mimeType`,`album`,`artist`,`timestamp`,`duration`,`albumId`,`artistId`,`folderPath`,`playlistId`,`listPlaylist`,`eqName`,`isImportDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // IGNORE leaves an existing conflicting row unchanged and skips this insert, so
                // Room's insertAndReturnId reports -1 for it.
                return "INSERT OR IGNORE INTO `song` (`id`,`name`,`path`,`mimeType`,`album`,`artist`,`timestamp`,`duration`,`albumId`,`artistId`,`folderPath`,`playlistId`,`listPlaylist`,`eqName`,`isImportDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Both kinds bind the same way; the cast throws ClassCastException for anything other than
        // a SongEntity.
        switch (this.kind) {
            case 0:
                bindSongEntity(sqlStatement, (SongEntity) obj);
                return;
            default:
                bindSongEntity(sqlStatement, (SongEntity) obj);
                return;
        }
    }
}
