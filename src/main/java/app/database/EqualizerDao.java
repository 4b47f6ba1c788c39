package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO of the `equalizer` table. The rename and delete statements are run by hand from
 * RenameEqualizer and DeleteEqualizer, which read renameStatement and delegate (the delete).
 */
public final class EqualizerDao {
   public final Object database;
   public final Object renameStatement;
   public final Object delegate;

   public EqualizerDao(AppDatabase database) {
      this.database = database;
      this.renameStatement = new EqualizerStatement(database, 0);
      this.delegate = new EqualizerStatement(database, 1);
   }

   public final ArrayList<Equalizer> getListEqualizers() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `equalizer` order by id asc", 0);
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
         return readEqualizers(cursor);
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Re-runs the query whenever the `equalizer` table changes while the LiveData is observed.
    */
   public final LiveData<List<Equalizer>> getLiveDataEqualizers() {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `equalizer` order by id asc", 0);
      final RoomDatabase database = (RoomDatabase) this.database;
      return database.getInvalidationTracker().createLiveData(new String[] {"equalizer"}, false, new Callable<List<Equalizer>>() {
         @Override
         public List<Equalizer> call() {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
               return readEqualizers(cursor);
            } finally {
               cursor.close();
            }
         }

         @Override
         protected void finalize() {
            query.release();
         }
      });
   }

   private static ArrayList<Equalizer> readEqualizers(Cursor cursor) {
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int thumbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbId");
      int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int eq1Column = CursorUtil.getColumnIndexOrThrow(cursor, "eq1");
      int eq2Column = CursorUtil.getColumnIndexOrThrow(cursor, "eq2");
      int eq3Column = CursorUtil.getColumnIndexOrThrow(cursor, "eq3");
      int eq4Column = CursorUtil.getColumnIndexOrThrow(cursor, "eq4");
      int eq5Column = CursorUtil.getColumnIndexOrThrow(cursor, "eq5");
      int bassColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bass");
      int virtualizerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "virtualizer");
      int isVipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isVip");
      ArrayList<Equalizer> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
         String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
         list.add(new Equalizer(cursor.getInt(idColumn), cursor.getInt(thumbIdColumn), name,
               cursor.getInt(eq1Column), cursor.getInt(eq2Column), cursor.getInt(eq3Column),
               cursor.getInt(eq4Column), cursor.getInt(eq5Column), cursor.getInt(bassColumn),
               cursor.getInt(virtualizerColumn), cursor.getInt(isVipColumn) != 0));
      }
      return list;
   }
}
