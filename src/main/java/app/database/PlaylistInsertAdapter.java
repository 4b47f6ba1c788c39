/*
 * Supplies Room with insert SQL and binds entity fields to its placeholders, choosing both by the
 * kind fixed at construction. Kind 0 inserts a playlist with INSERT OR REPLACE, kind 1 inserts a
 * playlist with INSERT OR IGNORE, and any other kind inserts a song with INSERT OR IGNORE.
 * createQuery and bind must agree on placeholder count and order, because the base class binds
 * into the statement compiled from createQuery. Song binding reads the converter of the owning
 * PlaylistDao.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity;
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class PlaylistInsertAdapter extends EntityInsertionAdapter<Object> {
   /**
    * Selects both the SQL text and the binding path; it never changes after construction.
    */
   public final int kind;
   /**
    * Kept for its converter, which is read at bind time for song rows.
    */
   public final PlaylistDao dao;

   public PlaylistInsertAdapter(PlaylistDao dao, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   /**
    * Both branches bind the same four values in column order id, name, amountSong, isLike, so
    * kinds 0 and 1 differ only in their SQL.
    */
   public final void bindPlaylistEntity(SupportSQLiteStatement statement, PlaylistEntity entity) {
      int kind = this.kind;
      Integer isLike = null;
      switch (kind) {
         case 0:
            statement.bindLong(1, entity.getId());
            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            statement.bindLong(3, entity.getAmountSong());
            // A Boolean isLike becomes 1 or 0 and null becomes SQL NULL; for example, Boolean.TRUE
            // binds 1 at position 4.
            if (entity.isLike() != null) {
               isLike = entity.isLike() ? 1 : 0;
            }

            if (isLike == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, isLike.intValue());
            }
            return;
         default:
            statement.bindLong(1, entity.getId());
            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            statement.bindLong(3, entity.getAmountSong());
            if (entity.isLike() != null) {
               isLike = entity.isLike() ? 1 : 0;
            }

            if (isLike == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, isLike.intValue());
            }
            return;
      }
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted without
            // an explicit id; REPLACE deletes any row that conflicts on a unique key before
            // inserting.
            return "INSERT OR REPLACE INTO `playlist` (`id`,`name`,`amountSong`,`isLike`) VALUES (nullif(?, 0),?,?,?)";
         case 1:
            // IGNORE skips the row when it would break a constraint, leaving any existing row as
            // it was.
            return "INSERT OR IGNORE INTO `playlist` (`id`,`name`,`amountSong`,`isLike`) VALUES (nullif(?, 0),?,?,?)";
         default:
            // Song ids are bound as given, without nullif, so a song with id 0 is stored with id
            // 0.
            return "INSERT OR IGNORE INTO `song` (`id`,`name`,`path`,`mimeType`,`album`,`artist`,`timestamp`,`duration`,`albumId`,`artistId`,`folderPath`,`playlistId`,`listPlaylist`,`eqName`,`isImportDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      switch (this.kind) {
         case 0:
            // The item is cast by kind, so passing a SongEntity to kind 0 or 1, or a
            // PlaylistEntity to any other kind, throws ClassCastException.
            this.bindPlaylistEntity(statement, (PlaylistEntity) item);
            break;
         case 1:
            this.bindPlaylistEntity(statement, (PlaylistEntity) item);
            return;
         default:
            SongEntity song = (SongEntity) item;
            statement.bindLong(1, song.getId());
            if (song.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, song.getName());
            }

            if (song.getPath() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, song.getPath());
            }

            if (song.getMimeType() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, song.getMimeType());
            }

            if (song.getAlbum() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, song.getAlbum());
            }

            if (song.getArtist() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, song.getArtist());
            }

            statement.bindLong(7, song.getTimestamp());
            statement.bindLong(8, song.getDuration());
            statement.bindLong(9, song.getAlbumId());
            statement.bindLong(10, song.getArtistId());
            if (song.getFolderPath() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, song.getFolderPath());
            }

            statement.bindLong(12, song.getPlaylistId());
            // The DAO's converter turns the playlist list into a string; a null result binds NULL
            // at position 13.
            String playlistJson = ((DataTypeConverter) this.dao.converter).fromPlaylistToJson(song.getListPlaylist());
            if (playlistJson == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, playlistJson);
            }

            if (song.getEqName() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, song.getEqName());
            }

            statement.bindLong(15, song.isImportDevice() ? 1L : 0L);
      }
   }
}
