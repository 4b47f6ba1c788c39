/*
 * Keeps the history of search picks in the history table. insertHistory and deleteHistory each run
 * one write inside their own Room transaction. getHistoryByCategory reads one category back into
 * History objects in rowid order.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import com.elmeza.volume.booter.equalizer.data.model.entity.History;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the `history` table: the songs and playlists picked from search results, one row per
 * (id, category).
 */
public final class HistoryDao {
   public final RoomDatabase database;

   public HistoryDao(RoomDatabase database) {
      this.database = database;
   }

   /** Stores the row, replacing an earlier one with the same id and category; returns its row id, -1 on failure. */
   public final long insertHistory(History history) {
      // Room's check that this blocking call is not made while a suspending transaction holds the
      // database.
      database.assertNotSuspendingTransaction();
      ContentValues values = new ContentValues();
      values.put("id", history.getId());
      values.put("name", history.getName());
      values.put("detail", history.getDetail());
      values.put("category", history.getCategory());
      database.beginTransaction();
      try {
         long rowId = database.getOpenHelper().getWritableDatabase()
                 .insert("history", SQLiteDatabase.CONFLICT_REPLACE, values);
         // Reached only when insert returns. An exception skips this line, so endTransaction rolls
         // the insert back.
         database.setTransactionSuccessful();
         return rowId;
      } finally {
         database.endTransaction();
      }
   }

   /** The rows of one category ("song" or "playlist"), in the order they were stored. */
   public final List<History> getHistoryByCategory(String category) {
      ArrayList<History> rows = new ArrayList<>();
      // The category is bound as an argument, not pasted into the SQL text.
      Cursor c = database.query("SELECT * FROM `history` WHERE category = ? ORDER BY rowid", new Object[]{category});
      try {
         while (c.moveToNext()) {
            // Column indexes are looked up again for every row, and a missing column throws
            // IllegalArgumentException.
            rows.add(new History(c.getLong(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")),
                    c.getString(c.getColumnIndexOrThrow("detail")), c.getString(c.getColumnIndexOrThrow("category"))));
         }
      } finally {
         // The finally closes the cursor even when reading a row fails.
         c.close();
      }
      return rows;
   }

   /** Removes the row with the history's id and category; returns how many rows went. */
   public final int deleteHistory(History history) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // Both id and category must match, so the same id under another category stays. When
         // nothing matches, the count is 0.
         int count = database.getOpenHelper().getWritableDatabase().delete("history", "id = ? AND category = ?",
                 new Object[]{history.getId(), history.getCategory()});
         database.setTransactionSuccessful();
         return count;
      } finally {
         database.endTransaction();
      }
   }
}
