package dao;

import androidx.room.RoomDatabase;

/**
 * DAO of the `album` table; no caller reads through it yet.
 */
public final class AlbumDao {
   public final RoomDatabase database;

   public AlbumDao(RoomDatabase database) {
      this.database = database;
   }
}
