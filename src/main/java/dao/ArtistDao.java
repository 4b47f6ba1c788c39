package dao;

import androidx.room.RoomDatabase;

/**
 * DAO of the `artist` table; no caller reads through it yet.
 */
public final class ArtistDao {
   public final RoomDatabase database;

   public ArtistDao(RoomDatabase database) {
      this.database = database;
   }
}
