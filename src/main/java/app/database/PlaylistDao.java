/*
 * Runs the playlist and song queries against a Room database. Each method first checks that it is
 * off the main thread, then takes a precompiled statement or a fresh RoomSQLiteQuery and binds
 * arguments in placeholder order. Writes run inside a transaction that is committed only if
 * execution returns normally. The database constructor builds the statements and adapters once and
 * shares them, so each use acquires one and releases it in a finally block. The second constructor
 * fills the same Object fields with layout views instead, and since the query methods cast fields
 * to database types, they only work on an instance from the first constructor.
 */
package app.database;

import android.database.Cursor;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist;
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding.ToolbarBinding;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PlaylistDao {
   /**
    * The field names describe what the database constructor stores; the view constructor puts
    * views in them, so deletePlaylistStatement, for instance, then holds a ToolbarBinding.
    */
   public final Object updatePlaylistNameStatement;
   public final Object database;
   public final Object deleteAllPlaylistsStatement;
   public final Object updateSongNameStatement;
   public final Object deleteSongStatement;
   public final Object converter;
   public final Object updateAdapter;
   public final Object updateSongPlaylistStatement;
   public final Object deletePlaylistStatement;
   public final Object insertOrReplaceAdapter;
   public final Object insertIgnoreAdapter;

   public PlaylistDao(RoomDatabase database) {
      // The playlist adapters read this converter through their dao reference, to turn a song's
      // playlist list into a string when binding.
      this.converter = new DataTypeConverter();
      this.database = database;
      // Insert adapter kind 0 writes with INSERT OR REPLACE and kind 1 with INSERT OR IGNORE;
      // addPlaylist uses the ignore adapter.
      this.insertOrReplaceAdapter = new PlaylistInsertAdapter(this, database, 0);
      this.insertIgnoreAdapter = new PlaylistInsertAdapter(this, database, 1);
      new PlaylistInsertAdapter(this, database, 2);
      new PlaylistUpdateAdapter(this, database, 0);
      // Update adapter kind 1 is the UPDATE OR ABORT playlist statement that updatePlaylist runs.
      this.updateAdapter = new PlaylistUpdateAdapter(this, database, 1);
      new PlaylistUpdateAdapter(this, database, 2);
      // The statement kinds map to SQL text as follows: 4 renames a song within one playlist, 5
      // renames a playlist, 0 deletes a playlist by id, 1 deletes one song row, 2 sets a song's
      // listPlaylist, and 3 deletes every playlist.
      this.updateSongNameStatement = new PlaylistSongStatement(database, 4);
      this.updatePlaylistNameStatement = new PlaylistSongStatement(database, 5);
      new PlaylistSongStatement(database, 6);
      this.deletePlaylistStatement = new PlaylistSongStatement(database, 0);
      this.deleteSongStatement = new PlaylistSongStatement(database, 1);
      this.updateSongPlaylistStatement = new PlaylistSongStatement(database, 2);
      this.deleteAllPlaylistsStatement = new PlaylistSongStatement(database, 3);
   }

   public PlaylistDao(ConstraintLayout root, AppCompatButton button, Guideline guideline, AppCompatImageView firstImage, AppCompatImageView secondImage, ConstraintLayout firstContainer, ConstraintLayout secondContainer, ToolbarBinding toolbar, AppCompatTextView firstLabel, AppCompatTextView secondLabel, VideoView videoView) {
      this.database = root;
      this.insertOrReplaceAdapter = button;
      this.insertIgnoreAdapter = guideline;
      this.converter = firstImage;
      this.updateAdapter = secondImage;
      this.updateSongNameStatement = firstContainer;
      this.updatePlaylistNameStatement = secondContainer;
      this.deletePlaylistStatement = toolbar;
      this.deleteSongStatement = firstLabel;
      this.updateSongPlaylistStatement = secondLabel;
      this.deleteAllPlaylistsStatement = videoView;
   }

   public final PlaylistEntity getPlaylist(long id) {
      // The second argument of acquire is the placeholder count, which matches the single bindLong
      // below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `playlist` where id=?", 1);
      query.bindLong(1, id);
      RoomDatabase database = (RoomDatabase) this.database;
      // Room throws IllegalStateException here on the main thread unless the database allows
      // main-thread queries.
      database.assertNotMainThread();
      Cursor cursor = DBUtil.query(database, query, false, null);
      PlaylistEntity entity;
      try {
         int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int amountSongColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amountSong");
         int isLikeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
         entity = null;
         // Only the first row is read; when no playlist matches, entity stays null and null is
         // returned.
         if (cursor.moveToFirst()) {
            long playlistId = cursor.getLong(idColumn);
            String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
            int amountSong = cursor.getInt(amountSongColumn);
            Integer isLikeValue;
            if (cursor.isNull(isLikeColumn)) {
               isLikeValue = null;
            } else {
               isLikeValue = cursor.getInt(isLikeColumn);
            }
            // isLike is stored as an integer: NULL gives null, 0 gives false, and any other value,
            // such as 1 or 2, gives true.
            Boolean isLike = isLikeValue != null ? Boolean.valueOf(isLikeValue.intValue() != 0) : null;
            entity = new PlaylistEntity(playlistId, name, amountSong, isLike);
         }
      } finally {
         // Closing and releasing in finally returns the query object to Room's reuse pool even
         // when a column lookup throws.
         cursor.close();
         query.release();
      }
      return entity;
   }

   public final int countSongsInPlaylist(long id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from `song` where playlistId=?", 1);
      query.bindLong(1, id);
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotMainThread();
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
         // count(*) returns one row even when nothing matches, so an unknown or empty playlist id
         // yields 0 from that row.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.release();
      }
   }

   public final void updatePlaylist(PlaylistEntity entity) {
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotMainThread();
      database.beginTransaction();
      try {
         PlaylistUpdateAdapter adapter = (PlaylistUpdateAdapter) this.updateAdapter;
         // Releasing in the inner finally keeps the shared statement available even if binding or
         // execution throws; the outer finally then ends the transaction without committing.
         SupportSQLiteStatement statement = adapter.acquire();
         try {
            adapter.bind(statement, entity);
            // The adapter binds the entity's id both as the new value and in the WHERE clause; an
            // id that matches no row changes nothing and raises no error.
            statement.executeUpdateDelete();
         } finally {
            adapter.release(statement);
         }
         // This is reached only after execution returns; an exception skips it, so endTransaction
         // rolls the update back.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   /**
    * Returns the new row id, or -1 when the insert is ignored (a playlist with this name exists).
    */
   public final long addPlaylist(PlaylistEntity entity) {
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotMainThread();
      database.beginTransaction();
      try {
         // The ignore statement wraps the id in nullif(?, 0), so an entity with id 0 is inserted
         // with a NULL id instead of 0.
         long id = ((PlaylistInsertAdapter) this.insertIgnoreAdapter).insertAndReturnId(entity);
         database.setTransactionSuccessful();
         return id;
      } finally {
         database.endTransaction();
      }
   }

   public final List<PlaylistEntity> getAllPlaylists() {
      // There are no placeholders, so acquire gets 0; rows come back in ascending id order.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `playlist` order by id asc", 0);
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotMainThread();
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
         int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int amountSongColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amountSong");
         int isLikeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
         // The list is presized to the row count; an empty table gives an empty list, never null.
         List<PlaylistEntity> list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
            // This uses the same isLike mapping as getPlaylist: NULL stays null and any nonzero
            // value is true.
            Boolean isLike = cursor.isNull(isLikeColumn) ? null : Boolean.valueOf(cursor.getInt(isLikeColumn) != 0);
            list.add(new PlaylistEntity(cursor.getLong(idColumn), name, cursor.getInt(amountSongColumn), isLike));
         }
         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Returns the number of rows deleted: 1, or 0 when no playlist has this id.
    */
   public final int deletePlaylist(Playlist playlist) {
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotMainThread();
      SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) this.deletePlaylistStatement;
      // The statement is acquired and bound before the transaction starts and released only after
      // endTransaction, so it stays claimed for the whole delete.
      SupportSQLiteStatement statement = deleteStatement.acquire();
      statement.bindLong(1, playlist.getId());
      database.beginTransaction();
      try {
         int deleted = statement.executeUpdateDelete();
         database.setTransactionSuccessful();
         return deleted;
      } finally {
         database.endTransaction();
         deleteStatement.release(statement);
      }
   }

   public final void updateSongName(long id, String name, long playlistId) {
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotMainThread();
      SharedSQLiteStatement updateStatement = (SharedSQLiteStatement) this.updateSongNameStatement;
      SupportSQLiteStatement statement = updateStatement.acquire();
      // Placeholders follow the SQL text rather than the parameter order: name is 1, song id is 2
      // and playlistId is 3, so only the song row in that playlist is renamed; bindString rejects
      // a null name with IllegalArgumentException.
      statement.bindString(1, name);
      statement.bindLong(2, id);
      statement.bindLong(3, playlistId);
      database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         updateStatement.release(statement);
      }
   }

   public final void updatePlaylistName(long id, String name) {
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotMainThread();
      SharedSQLiteStatement updateStatement = (SharedSQLiteStatement) this.updatePlaylistNameStatement;
      SupportSQLiteStatement statement = updateStatement.acquire();
      // name binds to 1 and id to 2 to match the SQL; a playlist id with no row updates nothing.
      statement.bindString(1, name);
      statement.bindLong(2, id);
      database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         updateStatement.release(statement);
      }
   }

   /** Deletes every playlist. */
   public final void deleteAllPlaylists() {
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotMainThread();
      SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) this.deleteAllPlaylistsStatement;
      SupportSQLiteStatement statement = deleteStatement.acquire();
      database.beginTransaction();
      try {
         // Nothing is bound because this statement has no placeholders.
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         deleteStatement.release(statement);
      }
   }

   /** The "update `song` set listPlaylist" statement, under the name RemoveSongFromPlaylist reads. */
   public final Object getUpdateListPlaylistStatement() {
      return this.updateSongPlaylistStatement;
   }

   /** The "delete from `song` where id and playlistId" statement, under the name RemoveSongFromPlaylist reads. */
   public final Object getRemoveFromPlaylistStatement() {
      return this.deleteSongStatement;
   }

   /** The playlist with this id, null when there is none (getPlaylist). */
   public final PlaylistEntity getPlaylistById(long id) {
      return getPlaylist(id);
   }

   /** getPlaylist under the name LoadPlaylistEntity calls. */
   public final PlaylistEntity getById(long id) {
      return getPlaylist(id);
   }

   /** How many song rows carry this playlist id (countSongsInPlaylist). */
   public final int getSongCount(long id) {
      return countSongsInPlaylist(id);
   }

   /** Deletes the song's row in the playlist with this id. */
   public final void deleteSong(long id, long playlistId) {
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotMainThread();
      SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) this.deleteSongStatement;
      SupportSQLiteStatement statement = deleteStatement.acquire();
      // id goes to placeholder 1 and playlistId to 2, so only the row pairing this song with this
      // playlist is removed; a missing pair deletes nothing.
      statement.bindLong(1, id);
      statement.bindLong(2, playlistId);
      database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         deleteStatement.release(statement);
      }
   }
}
