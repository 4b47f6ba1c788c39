/*
 * Reads and writes saved equalizer presets through Room by hand. insertEqualizer runs one insert
 * in its own transaction, and getListEqualizers reads the whole table once in id order.
 * getLiveDataEqualizers gives the same ordered list as LiveData that refreshes when the table
 * changes. Both reads turn cursor rows into Equalizer objects through readEqualizers. The public
 * fields hold the database and prepared statements for outside tasks, and the constructor used
 * decides which of them are set.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO of the `equalizer` table. The rename and delete statements are run by hand from
 * RenameEqualizer and DeleteEqualizer, which read renameStatement and delegate (the delete);
 * insertEqualizer stores a new preset (EqualizerViewModel.addNewEq).
 */
public final class EqualizerDao {
   /**
    * Typed Object, so each method casts it back to RoomDatabase before use; both constructors set
    * it.
    */
   public final Object database;
   /** The same database, under the name BackgroundJob's equalizer query (kind 0) reads. */
   public final Object source;
   /**
    * Null in the playlist form, so only an object built from AppDatabase has a rename statement.
    */
   public final Object renameStatement;
   public final Object delegate;
   /**
    * Only the AppDatabase form sets this adapter, so insertEqualizer needs an object built that
    * way.
    */
   public final EntityInsertionAdapter<Equalizer> insertAdapter;

   /**
    * Song-repository form (PlaylistViewModel.songRepository): delegate is the playlist DAO whose
    * song statements RemoveSongFromPlaylist runs; the equalizer members are unused in this form.
    */
   public EqualizerDao(PlaylistDao playlistDao) {
      this.database = playlistDao.database;
      this.source = playlistDao.database;
      this.renameStatement = null;
      // Only in this form does delegate hold a DAO rather than a statement, so readers of delegate
      // must know which form they hold.
      this.delegate = playlistDao;
      this.insertAdapter = null;
   }

   public EqualizerDao(AppDatabase database) {
      this.database = database;
      this.source = database;
      // ThemeBinding (its equalizer DAO form, kind 0) makes the rename (extra) and
      // delete (data) statements.
      ThemeBinding statements = new ThemeBinding(database);
      this.renameStatement = statements.getExtra();
      this.delegate = statements.getData();
      // As a Room shared statement, the adapter compiles its INSERT once and reuses it for each
      // insertEqualizer call.
      this.insertAdapter = new EntityInsertionAdapter<Equalizer>(database) {
         // nullif(?, 0): a preset with id 0 gets a new row id.
         @Override
         public String createQuery() {
            return "INSERT OR ABORT INTO `equalizer` (`id`,`thumbId`,`name`,`eq1`,`eq2`,`eq3`,`eq4`,`eq5`,`bass`,`virtualizer`,`isVip`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Equalizer equalizer) {
            // Values are bound by position in the INSERT's column order, starting at 1, so
            // reordering the column list means renumbering every bind below. An id of 0 binds 0,
            // which nullif turns into NULL so that SQLite picks the row id. Any other id, say 7,
            // is stored as given.
            statement.bindLong(1, equalizer.getId());
            statement.bindLong(2, equalizer.getThumbId());
            statement.bindString(3, equalizer.getName());
            statement.bindLong(4, equalizer.getEq1());
            statement.bindLong(5, equalizer.getEq2());
            statement.bindLong(6, equalizer.getEq3());
            statement.bindLong(7, equalizer.getEq4());
            statement.bindLong(8, equalizer.getEq5());
            statement.bindLong(9, equalizer.getBass());
            statement.bindLong(10, equalizer.getVirtualizer());
            // SQLite has no boolean type, so isVip is stored as 1 or 0 and read back in
            // readEqualizers as nonzero or zero.
            statement.bindLong(11, equalizer.isVip() ? 1 : 0);
         }
      };
   }

   /**
    * Returns the row id the insert got.
    */
   public final long insertEqualizer(Equalizer equalizer) {
      RoomDatabase database = (RoomDatabase) this.database;
      // Room's guard against running this blocking insert from inside a suspending transaction.
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         long id = insertAdapter.insertAndReturnId(equalizer);
         // Marked successful only after the insert returns. If it throws, for example because
         // INSERT OR ABORT meets an existing id, endTransaction rolls back and the exception
         // reaches the caller.
         database.setTransactionSuccessful();
         // For a preset passed with id 0, this is the id SQLite chose, not 0.
         return id;
      } finally {
         database.endTransaction();
      }
   }

   public final ArrayList<Equalizer> getListEqualizers() {
      // The query takes no bound arguments. The query object comes from Room's shared pool and is
      // given back in the finally block.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `equalizer` order by id asc", 0);
      RoomDatabase database = (RoomDatabase) this.database;
      database.assertNotSuspendingTransaction();
      // Runs on the calling thread with no cancellation signal. An empty table gives an empty
      // list, not null.
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
         return readEqualizers(cursor);
      } finally {
         // Both steps run even if reading throws, so neither the cursor nor the pooled query is
         // left open.
         cursor.close();
         query.release();
      }
   }

   /**
    * Re-runs the query whenever the `equalizer` table changes while the LiveData is observed.
    */
   public final LiveData<List<Equalizer>> getLiveDataEqualizers() {
      // Unlike getListEqualizers, this method has no finally block; releasing the query is left to
      // BackgroundJob.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `equalizer` order by id asc", 0);
      final RoomDatabase database = (RoomDatabase) this.database;
      // BackgroundJob kind 0 reads the rows and releases the query when it is collected.
      return database.getInvalidationTracker().createLiveData(new String[] {"equalizer"}, false, (Callable<List<Equalizer>>) new BackgroundJob(this, 0, query));
   }

   private static ArrayList<Equalizer> readEqualizers(Cursor cursor) {
      // Column positions are looked up once by name before the loop, so the result does not depend
      // on the column order of select *. A missing column throws IllegalArgumentException.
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
      // getCount only presizes the list; rows are still added one per moveToNext.
      ArrayList<Equalizer> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
         // name is the only column read with a null check, so a NULL name reaches Equalizer as
         // null.
         String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
         list.add(new Equalizer(cursor.getInt(idColumn), cursor.getInt(thumbIdColumn), name,
               cursor.getInt(eq1Column), cursor.getInt(eq2Column), cursor.getInt(eq3Column),
               cursor.getInt(eq4Column), cursor.getInt(eq5Column), cursor.getInt(bassColumn),
               cursor.getInt(virtualizerColumn), cursor.getInt(isVipColumn) != 0));
      }
      // Rows keep the ascending id order that both queries ask for.
      return list;
   }
}
