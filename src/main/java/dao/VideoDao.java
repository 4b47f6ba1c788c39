/*
 * Reads and writes the `video` table through Room's low-level helpers. A single insertion adapter,
 * built in the constructor, writes whole lists of VideoEntity inside one transaction. A compiled
 * statement renames one row by id. The three select methods differ only in their ordering and
 * share one private mapper that turns cursor rows into entities. The nullable isLike flag is kept
 * as an integer column: null stays NULL, true is stored as 1 and false as 0, and reading maps them
 * back the same way.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elmeza.volume.booter.equalizer.data.model.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the `video` table.
 */
public final class VideoDao {
   /**
    * Shared by every method: each one asserts it is not inside a suspending transaction before it
    * reaches the database.
    */
   public final RoomDatabase database;
   public final EntityInsertionAdapter<VideoEntity> insertAdapter;

   public VideoDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<VideoEntity>(database) {
         // OR IGNORE: a rescan keeps the stored row and its isLike.
         @Override
         public String createQuery() {
            // Nine placeholders, numbered 1 to 9 in column order; bind must fill each index with
            // the matching field.
            return "INSERT OR IGNORE INTO `video` (`id`,`name`,`size`,`timestamp`,`duration`,`format`,`resolution`,`path`,`isLike`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         // Runs once per entity during insertAdapter.insert.
         @Override
         public void bind(SupportSQLiteStatement statement, VideoEntity video) {
            statement.bindLong(1, video.getId());
            statement.bindString(2, video.getName());
            statement.bindLong(3, video.getSize());
            statement.bindLong(4, video.getTimestamp());
            statement.bindLong(5, video.getDuration());
            statement.bindString(6, video.getFormat());
            statement.bindString(7, video.getResolution());
            statement.bindString(8, video.getPath());
            // A null isLike binds NULL rather than 0, so "not set" stays different from false when
            // the row is read back.
            if (video.isLike() == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, video.isLike() ? 1 : 0);
            }
         }
      };
   }

   /**
    * The whole list goes in one transaction. An empty list commits nothing. If any insert throws,
    * endTransaction runs without setTransactionSuccessful and every row from this call is rolled
    * back.
    */
   public final void insertVideo(List<VideoEntity> videos) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         insertAdapter.insert(videos);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   /** Renames the video (LocalDataRepository.renameVideo). */
   public final void updateVideoName(long id, String name) {
      database.assertNotSuspendingTransaction();
      // The statement is compiled on every call and bound before the transaction opens. An unknown
      // id updates zero rows; executeUpdateDelete's count is ignored, so this is not an error.
      SupportSQLiteStatement statement = database.compileStatement("update `video` set name = ? where id = ?");
      statement.bindString(1, name);
      statement.bindLong(2, id);
      database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   public final List<VideoEntity> getListVideos() {
      return query("select * from `video`");
   }

   public final List<VideoEntity> getVideosSortedByTimestampAsc() {
      return query("select * from `video` order by timestamp asc");
   }

   public final List<VideoEntity> getVideosSortedByTimestampDesc() {
      return query("select * from `video` order by timestamp desc");
   }

   /**
    * Column indexes are looked up by name, so `select *` may return the columns in any order. A
    * missing column makes getColumnIndexOrThrow throw before any row is read.
    */
   private List<VideoEntity> query(String sql) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
      database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
         int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
         int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
         int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int formatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "format");
         int resolutionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
         int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
         int isLikeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
         // Presized to the row count, so the list never grows; an empty table gives an empty list,
         // not null.
         List<VideoEntity> list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // Any nonzero integer reads as true. For example, a stored 1 becomes true, 0 becomes
            // false, and NULL stays null.
            Boolean isLike = cursor.isNull(isLikeColumn) ? null : Boolean.valueOf(cursor.getInt(isLikeColumn) != 0);
            list.add(new VideoEntity(cursor.getLong(idColumn), cursor.getString(nameColumn), cursor.getLong(sizeColumn),
                  cursor.getLong(timestampColumn), cursor.getLong(durationColumn), cursor.getString(formatColumn),
                  cursor.getString(resolutionColumn), cursor.getString(pathColumn), isLike));
         }
         return list;
      } finally {
         // Both run even when mapping throws: the cursor is closed and the acquired query goes
         // back to Room's pool.
         cursor.close();
         query.release();
      }
   }
}
