/*
 * Reads and deletes SystemIdInfo rows keyed by work spec id through a Room database, running the
 * delete as a shared statement inside a transaction. The constructor's kind argument decides which
 * EntityAdapter and WorkStatement kinds are built, and only kind 1 takes the second pair.
 */
package app.database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;
import com.bumptech.glide.CursorUtils;
import com.bumptech.glide.QueryUtils;
import workdb.WorkStatement;
import workmodel.EntityAdapter;

public final class SystemIdInfoDao {
   public final RoomDatabase database;
   public final EntityAdapter insertAdapter;
   public final WorkStatement deleteStatement;

   public SystemIdInfoDao(RoomDatabase database, int kind) {
      // Any kind other than 1 takes this branch, including 0 and negative values.
      if (kind != 1) {
         this.database = database;
         insertAdapter = new EntityAdapter(this, database, 11);
         deleteStatement = new WorkStatement(this, database, 1);
         return;
      }
      this.database = database;
      insertAdapter = new EntityAdapter(this, database, 2);
      deleteStatement = new WorkStatement(this, database, 0);
   }

   public final SystemIdInfo getSystemIdInfo(String workSpecId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
      // A null workSpecId binds NULL, and since work_spec_id=NULL is never true in SQL, the query
      // then finds no row and the method returns null.
      if (workSpecId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, workSpecId);
      }
      RoomDatabase database = this.database;
      database.assertNotMainThread();
      Cursor cursor = QueryUtils.query(database, query);
      SystemIdInfo entry;
      try {
         int workSpecIdColumn = CursorUtils.getColumnIndexOrThrow(cursor, "work_spec_id");
         int systemIdColumn = CursorUtils.getColumnIndexOrThrow(cursor, "system_id");
         // Only the first matching row is read; when there is none, null is returned.
         if (cursor.moveToFirst()) {
            String specId = cursor.getString(workSpecIdColumn);
            int systemId = cursor.getInt(systemIdColumn);
            entry = new SystemIdInfo(specId, systemId);
         } else {
            entry = null;
         }
      } finally {
         cursor.close();
         query.release();
      }
      return entry;
   }

   public final void deleteSystemIdInfo(String workSpecId) {
      RoomDatabase database = this.database;
      database.assertNotMainThread();
      SharedSQLiteStatement pool = this.deleteStatement;
      SupportSQLiteStatement statement = pool.acquire();
      // As in the lookup, a null id binds NULL and deletes nothing.
      if (workSpecId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, workSpecId);
      }
      database.beginTransaction();
      try {
         // The delete is committed only if execution returns; on an exception, endTransaction
         // rolls it back and the statement is still released.
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         pool.release(statement);
      }
   }
}
