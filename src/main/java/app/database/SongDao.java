/*
 * Writes song rows through Room. Each insertSong overload wraps the shared insert adapter in its
 * own transaction. The fields are public and typed Object, so outside tasks cast and use the
 * database, converter and adapters directly.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;
import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity;

import java.util.List;

import androidx.room.RoomDatabase;

/**
 * DAO of the `song` table. Callers also read db, converter and entityAdapter directly: the song
 * UPDATE adapter is bound and run by hand in DeleteSongsTask.
 */
public final class SongDao {
   public final Object db;
   public final Object converter;
   public final Object insertAdapter;
   public final Object entityAdapter;

   public SongDao(AppDatabase database) {
      this.db = database;
      this.converter = new DataTypeConverter();
      // Kind 1 is INSERT OR IGNORE: a rescan keeps the stored row, and with it the row's
      // listPlaylist.
      this.insertAdapter = new SongInsertAdapter(this, database, 1);
      this.entityAdapter = new AlbumSongWriteAdapter(this, database, 2);
   }

   public final void insertSong(SongEntity song) {
      RoomDatabase database = (RoomDatabase) this.db;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         ((SongInsertAdapter) this.insertAdapter).insert(song);
         // Reached only if the insert returns; otherwise endTransaction rolls the work back.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   /**
    * One transaction for the whole list; an empty list inserts nothing.
    */
   public final void insertSong(List<SongEntity> songs) {
      RoomDatabase database = (RoomDatabase) this.db;
      // The same guard as the single-song form, against blocking inside a suspending transaction.
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         ((SongInsertAdapter) this.insertAdapter).insert(songs);
         // Rows skipped by OR IGNORE do not stop the list, but any exception rolls back every row
         // of it.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }
}
