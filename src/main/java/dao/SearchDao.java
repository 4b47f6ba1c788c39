/*
 * Holds only the database it is built with and runs no queries of its own.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * DAO of the `search` table; no caller reads through it yet.
 */
public final class SearchDao {
   public final RoomDatabase database;

   /**
    * kind is the merge discriminator AppDatabase_Impl passes (0, this DAO); it selects nothing here.
    */
   public SearchDao(RoomDatabase database, int kind) {
      this.database = database;
   }
}
