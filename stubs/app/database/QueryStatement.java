// The widget table's statements (R8 name app.database.QueryStatement) that WidgetDao's database form builds, as
// dao/WidgetItemDao.java runs them: 0 moves an item to a widget id, 1 sets the equalizers of a layout type,
// 2 deletes a widget's items.
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QueryStatement extends SharedSQLiteStatement {
    public final int kind;

    public QueryStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "update `tbl_widget` set idWidget = ? where id = ?";
            case 1:
                return "update `tbl_widget` set equalizer = ? where typeShowLayout = ?";
            default:
                return "delete from `tbl_widget` where idWidget = ?";
        }
    }
}
