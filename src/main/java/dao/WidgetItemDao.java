/*
 * Reads and writes widget rows in tbl_widget. The constructor borrows a converter, an insert
 * adapter and three shared update statements from WidgetDao. Each write binds a statement and
 * hands it to execute, which wraps it in a transaction and releases it. The reads go through
 * readWidgets, which turns the JSON columns back into objects with the converter. Lookups use
 * idWidget, the app-widget id, not the row id.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.WidgetDao;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;
import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem;

import java.util.ArrayList;
import java.util.List;

import widget.IntListType;

/**
 * DAO of the `tbl_widget` table. typeShowLayout, sizeWidget and equalizer are stored as the
 * DataTypeConverter's Gson JSON, so a layout type is matched by its JSON text.
 */
public final class WidgetItemDao {
   public final RoomDatabase database;
   public final DataTypeConverter converter;
   public final EntityInsertionAdapter<WidgetItem> insertAdapter;
   public final SharedSQLiteStatement updateLayoutStatement;
   public final SharedSQLiteStatement updateEqualizersStatement;
   public final SharedSQLiteStatement deleteStatement;

   /**
    * app.database.WidgetDao (its database form) makes the insert adapter and the three
    * statements; this DAO runs them.
    */
   public WidgetItemDao(RoomDatabase database) {
      // The database must be an AppDatabase; any other RoomDatabase fails this cast with
      // ClassCastException.
      WidgetDao impl = new WidgetDao((AppDatabase) database);
      this.database = database;
      this.converter = (DataTypeConverter) impl.encodedPayload;
      this.insertAdapter = (EntityInsertionAdapter<WidgetItem>) (EntityInsertionAdapter<?>) impl.code;
      this.updateLayoutStatement = (SharedSQLiteStatement) impl.eventMillis;
      this.updateEqualizersStatement = (SharedSQLiteStatement) impl.uptimeMillis;
      this.deleteStatement = (SharedSQLiteStatement) impl.autoMetadata;
   }

   /**
    * Converter output may be null, and a null has to go in as SQL NULL rather than through
    * bindString.
    */
   private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindString(index, value);
      }
   }

   public final ArrayList<WidgetItem> getAllWidgets() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `tbl_widget`", 0);
      return readWidgets(query);
   }

   /**
    * Returns null when no row has this app-widget id.
    */
   public final WidgetItem getWidgetByIdWidget(int idWidget) {
      // Acquired with one argument slot, for the idWidget bound next.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `tbl_widget` where idWidget = ?", 1);
      query.bindLong(1, idWidget);
      ArrayList<WidgetItem> widgets = readWidgets(query);
      // When several rows share an idWidget, the first row the cursor returns wins.
      return widgets.isEmpty() ? null : widgets.get(0);
   }

   public final boolean exitsWidget(int idWidget) {
      // exists yields a single row holding 0 or 1, so the cursor has exactly one row to read.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select exists(select * from `tbl_widget` where idWidget = ?)", 1);
      query.bindLong(1, idWidget);
      database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
         // moveToFirst guards the read; without a row, the answer is false.
         return cursor.moveToFirst() && cursor.getInt(0) != 0;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Returns the row id the insert got (not idWidget).
    */
   public final long insertReturnId(WidgetItem item) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // The adapter's own insert SQL decides what happens on a conflicting row, and the
         // transaction commits only once the insert returns.
         long id = insertAdapter.insertAndReturnId(item);
         database.setTransactionSuccessful();
         return id;
      } finally {
         database.endTransaction();
      }
   }

   /**
    * Gives the row with this id the app-widget id idWidget.
    */
   public final void updateLayout(int id, int idWidget) {
      SupportSQLiteStatement statement = updateLayoutStatement.acquire();
      // idWidget goes to the first placeholder and the row id to the second, matching the shared
      // statement's order.
      statement.bindLong(1, idWidget);
      statement.bindLong(2, id);
      execute(updateLayoutStatement, statement);
   }

   /**
    * Stores the equalizer list on every widget whose layout type is type.
    */
   public final void insertEqualizers(List<Equalizer> equalizers, IntListType type) {
      SupportSQLiteStatement statement = updateEqualizersStatement.acquire();
      // The equalizer list and the layout type are each turned into JSON text, and a null from the
      // converter is bound as NULL.
      bindNullable(statement, 1, converter.fromEqToJson(equalizers));
      bindNullable(statement, 2, converter.intListToStringType(type));
      execute(updateEqualizersStatement, statement);
   }

   public final void delete(int idWidget) {
      SupportSQLiteStatement statement = deleteStatement.acquire();
      statement.bindLong(1, idWidget);
      execute(deleteStatement, statement);
   }

   /**
    * Shared by the three update paths. The caller acquires and binds the statement, and this
    * method runs it in a transaction and always hands it back.
    */
   private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // The count of affected rows is discarded, so an update that matches nothing passes
         // silently.
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         // Released in the finally, after the transaction ends, so a failing update still returns
         // the statement for the next acquire.
         shared.release(statement);
      }
   }

   /**
    * Takes ownership of the query: it is released in the finally, so callers must not reuse or
    * release it.
    */
   private ArrayList<WidgetItem> readWidgets(RoomSQLiteQuery query) {
      database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
         int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int idWidgetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idWidget");
         int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int typeShowLayoutColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeShowLayout");
         int widgetBGColumn = CursorUtil.getColumnIndexOrThrow(cursor, "widgetBG");
         int widget2x2Column = CursorUtil.getColumnIndexOrThrow(cursor, "widget2x2");
         int widget4x2Column = CursorUtil.getColumnIndexOrThrow(cursor, "widget4x2");
         int widget4x4Column = CursorUtil.getColumnIndexOrThrow(cursor, "widget4x4");
         int sizeWidgetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sizeWidget");
         int equalizerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "equalizer");
         // Sized from the row count, so the list does not grow while filling.
         ArrayList<WidgetItem> list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // The JSON columns may be NULL, and a null is passed on to the converter as is.
            String typeShowLayout = cursor.isNull(typeShowLayoutColumn) ? null : cursor.getString(typeShowLayoutColumn);
            String sizeWidget = cursor.isNull(sizeWidgetColumn) ? null : cursor.getString(sizeWidgetColumn);
            String equalizer = cursor.isNull(equalizerColumn) ? null : cursor.getString(equalizerColumn);
            // The other columns are read directly, and the converter rebuilds the layout type, the
            // size list and the equalizer list from their text.
            list.add(new WidgetItem(cursor.getInt(idColumn), cursor.getInt(idWidgetColumn), cursor.getString(nameColumn),
                  converter.stringToIntListType(typeShowLayout), cursor.getInt(widgetBGColumn),
                  cursor.getInt(widget2x2Column), cursor.getInt(widget4x2Column), cursor.getInt(widget4x4Column),
                  converter.stringToIntList(sizeWidget), converter.fromJsonToEq(equalizer)));
         }
         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
