/*
 * Supplies Room's delete-or-update adapter with SQL and bindings chosen by kind: 0 deletes a
 * playlist by id, 1 rewrites every playlist column, and any other kind rewrites every song column.
 * Each bind path fills the placeholders of its own createQuery text in order, with the key values
 * repeated at the end for the WHERE clause. Song binding uses the owning PlaylistDao's converter
 * for the playlist list.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity;
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class PlaylistUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
   public final int kind;
   public final PlaylistDao dao;

   public PlaylistUpdateAdapter(PlaylistDao dao, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   /**
    * Kind 0 needs only the id for its single placeholder; the other path binds five values, with
    * the id at both 1 and 5.
    */
   public final void bindPlaylistEntity(SupportSQLiteStatement statement, PlaylistEntity entity) {
      switch (this.kind) {
         case 0:
            statement.bindLong(1, entity.getId());
            return;
         default:
            statement.bindLong(1, entity.getId());
            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            statement.bindLong(3, entity.getAmountSong());
            Integer isLike;
            if (entity.isLike() == null) {
               isLike = null;
            } else {
               isLike = entity.isLike() ? 1 : 0;
            }

            if (isLike == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, isLike.intValue());
            }

            // Because the id is bound twice, the row is found by the entity's id and its id is
            // rewritten to the same value, so this statement cannot change a playlist's id; for
            // example, id 7 binds SET id = 7 ... WHERE id = 7.
            statement.bindLong(5, entity.getId());
            return;
      }
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "DELETE FROM `playlist` WHERE `id` = ?";
         case 1:
            // With OR ABORT, a constraint violation undoes this statement's changes and raises an
            // error; PlaylistDao.updatePlaylist lets that error propagate, so its transaction is
            // not committed.
            return "UPDATE OR ABORT `playlist` SET `id` = ?,`name` = ?,`amountSong` = ?,`isLike` = ? WHERE `id` = ?";
         default:
            return "UPDATE OR ABORT `song` SET `id` = ?,`name` = ?,`path` = ?,`mimeType` = ?,`album` = ?,`artist` = ?,`timestamp` = ?,`duration` = ?,`albumId` = ?,`artistId` = ?,`folderPath` = ?,`playlistId` = ?,`listPlaylist` = ?,`eqName` = ?,`isImportDevice` = ? WHERE `id` = ? AND `playlistId` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      switch (this.kind) {
         case 0:
            // Kinds 0 and 1 both go through bindPlaylistEntity, which branches on kind again; a
            // SongEntity passed here throws ClassCastException.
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
            // The playlist list is stored in the form the DAO's converter produces; a null result
            // binds NULL.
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

            // isImportDevice binds as 1 or 0 at position 15, the last SET value before the two
            // WHERE keys.
            statement.bindLong(15, song.isImportDevice() ? 1L : 0L);
            // the WHERE clause matches on id and playlistId
            statement.bindLong(16, song.getId());
            statement.bindLong(17, song.getPlaylistId());
      }
   }
}
