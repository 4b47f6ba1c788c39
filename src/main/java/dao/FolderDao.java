package dao;

import androidx.room.RoomDatabase;

/**
 * DAO of the `folder` table; no caller reads through it yet.
 */
public final class FolderDao {
   public final RoomDatabase database;

   public FolderDao(RoomDatabase database) {
      this.database = database;
   }
}
