package dao;

import androidx.room.RoomDatabase;

/**
 * DAO of the `history` table; no caller reads through it yet.
 */
public final class HistoryDao {
   public final RoomDatabase database;

   public HistoryDao(RoomDatabase database) {
      this.database = database;
   }
}
