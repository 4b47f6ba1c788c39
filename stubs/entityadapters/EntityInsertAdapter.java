// Room insertion adapters as R8 merged them by kind (entityadapters.EntityInsertAdapter). Kind 12 is the widget
// table's insert that WidgetDao's database form builds (its converter is the owner's encodedPayload); the SQL of
// kind 7 (StatsCollector's database form) is not known.
package entityadapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem;

public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    private final Object owner;
    private final int kind;

    public EntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind != 12) throw new UnsupportedOperationException("No insert known for kind " + kind);
        return "INSERT OR REPLACE INTO `tbl_widget` (`id`,`idWidget`,`name`,`typeShowLayout`,`widgetBG`,`widget2x2`,`widget4x2`,`widget4x4`,`sizeWidget`,`equalizer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        WidgetItem item = (WidgetItem) value;
        DataTypeConverter converter = (DataTypeConverter) ((app.database.WidgetDao) owner).encodedPayload;
        statement.bindLong(1, item.getId());
        statement.bindLong(2, item.getIdWidget());
        statement.bindString(3, item.getName());
        bindNullable(statement, 4, converter.intListToStringType(item.getTypeShowLayout()));
        statement.bindLong(5, item.getWidgetBG());
        statement.bindLong(6, item.getWidget2x2());
        statement.bindLong(7, item.getWidget4x2());
        statement.bindLong(8, item.getWidget4x4());
        bindNullable(statement, 9, converter.intListToString(item.getSizeWidget()));
        bindNullable(statement, 10, converter.fromEqToJson(item.getEqualizer()));
    }

    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
