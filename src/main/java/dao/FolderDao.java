/*
 * Reads and writes the folder table with raw SQL on the Room database: insertFolder writes one
 * row, and getFolders maps every row back to a FolderEntity.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.elmeza.volume.booter.equalizer.data.model.entity.FolderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the `folder` table: the stored folders (path, song count, liked), keyed by path.
 */
public final class FolderDao {
   public final RoomDatabase database;

   public FolderDao(RoomDatabase database) {
      this.database = database;
   }

   /** Stores the folder's row, replacing the row of the same path. */
   public final void insertFolder(FolderEntity folder) {
      // isLike has three states: null is stored as NULL, true as 1 and false as 0.
      Boolean like = folder.isLike();
      // Runs straight on the writable database, with no transaction of its own around the single
      // statement.
      database.getOpenHelper().getWritableDatabase().execSQL(
            "insert or replace into `folder` (`path`, `amountSong`, `isLike`) values (?, ?, ?)",
            new Object[]{folder.getPath(), folder.getAmountSong(), like == null ? null : (like ? 1 : 0)});
   }

   /** Every stored folder row. */
   public final List<FolderEntity> getFolders() {
      List<FolderEntity> folders = new ArrayList<>();
      // try-with-resources closes the cursor even when a column is missing and
      // getColumnIndexOrThrow throws.
      try (Cursor c = database.query("select * from `folder`", null)) {
         int path = c.getColumnIndexOrThrow("path");
         int amount = c.getColumnIndexOrThrow("amountSong");
         int like = c.getColumnIndexOrThrow("isLike");
         while (c.moveToNext()) {
            // NULL reads back as null and any nonzero value as true, mirroring insertFolder.
            Boolean isLike = c.isNull(like) ? null : c.getInt(like) != 0;
            folders.add(new FolderEntity(c.getString(path), c.getInt(amount), isLike));
         }
      }
      return folders;
   }
}
