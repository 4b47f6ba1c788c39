/*
 * Binds album and song entities to Room delete and update statements chosen by kind: 0 deletes an
 * album by id, 1 rewrites every album column, and any other value rewrites every song column. Room
 * asks createQuery for the SQL and then calls bind once per entity. bind sends both album kinds to
 * bindAlbum, which checks kind again to decide how many placeholders to fill. The holder is read
 * only on the song path, where it must be a SongDao.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.model.entity.AlbumEntity;
import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlbumSongWriteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Fixed at construction, so the SQL that createQuery returns and the placeholders that bind
     * fills always belong to the same statement.
     */
    public final int kind;
    /**
     * Owning DAO. Only the song branch casts it to SongDao to reach its converter, so the album
     * kinds accept any object, such as the StatsCollector that creates them.
     */
    public final Object holder;

    public AlbumSongWriteAdapter(Object holder, RoomDatabase appRoomDatabase, int kind) {
        super(appRoomDatabase);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `album` WHERE `id` = ?";
            case 1:
                // Places 1 to 7 take the new values and place 8 is the id in WHERE. bindAlbum
                // binds getId to both, so the row keeps its id.
                return "UPDATE OR ABORT `album` SET `id` = ?,`name` = ?,`duration` = ?,`amountSong` = ?,`artist` = ?,`artistId` = ?,`isLike` = ? WHERE `id` = ?";
            default:
                // Seventeen places: 1 to 15 are the new column values, and 16 and 17 are the key
                // pair id and playlistId from the same entity. A row matches only if both equal
                // the entity's values.
                return "UPDATE OR ABORT `song` SET `id` = ?,`name` = ?,`path` = ?,`mimeType` = ?,`album` = ?,`artist` = ?,`timestamp` = ?,`duration` = ?,`albumId` = ?,`artistId` = ?,`folderPath` = ?,`playlistId` = ?,`listPlaylist` = ?,`eqName` = ?,`isImportDevice` = ? WHERE `id` = ? AND `playlistId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            // Both album kinds share bindAlbum, which switches on kind again so that delete binds
            // only the id.
            case 0:
                bindAlbum(sqlStatement, (AlbumEntity) obj);
                return;
            case 1:
                bindAlbum(sqlStatement, (AlbumEntity) obj);
                return;
            default:
                SongEntity songEntity = (SongEntity) obj;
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
                // listPlaylist has no SQLite column type, so the holder's DataTypeConverter turns
                // it into a JSON string. A null result is stored as NULL.
                String fromPlaylistToJson = ((DataTypeConverter) ((SongDao) this.holder).converter).fromPlaylistToJson(songEntity.getListPlaylist());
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
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                sqlStatement.bindLong(15, songEntity.isImportDevice() ? 1L : 0L);
                sqlStatement.bindLong(16, songEntity.getId());
                sqlStatement.bindLong(17, songEntity.getPlaylistId());
                return;
        }
    }

    public final void bindAlbum(SupportSQLiteStatement sqlStatement, AlbumEntity albumEntity) {
        switch (this.kind) {
            case 0:
                // The delete query has a single placeholder, the id.
                sqlStatement.bindLong(1, albumEntity.getId());
                return;
            default:
                sqlStatement.bindLong(1, albumEntity.getId());
                if (albumEntity.getName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, albumEntity.getName());
                }
                sqlStatement.bindLong(3, albumEntity.getDuration());
                sqlStatement.bindLong(4, albumEntity.getAmountSong());
                if (albumEntity.getArtist() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, albumEntity.getArtist());
                }
                sqlStatement.bindLong(6, albumEntity.getArtistId());
                // isLike is a nullable Boolean: null stays NULL, TRUE becomes 1 and FALSE becomes
                // 0. For example, Boolean.FALSE binds 0 at place 7.
                Integer valueOf = albumEntity.isLike() == null ? null : Integer.valueOf(albumEntity.isLike().booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindLong(7, valueOf.intValue());
                }
                sqlStatement.bindLong(8, albumEntity.getId());
                return;
        }
    }
}
