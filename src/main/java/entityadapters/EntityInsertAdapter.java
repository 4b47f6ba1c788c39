/*
 * One Room insertion adapter serves two tables, and kind, fixed at construction, picks both the
 * SQL and the binder. Room prepares createQuery's statement and calls bind for each entity, which
 * fills the placeholders one-based in column order. Kind 12 goes to bindWidget, any other kind is
 * bound as an album, and bindNullable maps converter output to NULL or text.
 */
package entityadapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elmeza.volume.booter.equalizer.data.model.entity.AlbumEntity;
import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem;

/**
 * Room insert adapters by kind. Kind 7 inserts an `album` row (app/database/StatsCollector's database
 * form), with Room's default conflict strategy, and binds its seven columns as the album update does.
 * Kind 12 is the widget table's insert that app/database/WidgetDao's database form builds (its
 * converter is the owner's encodedPayload).
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object owner;
    public final int kind;

    public EntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kinds other than 7 and 12 throw below, so the adapter can only prepare these two
        // statements.
        if (kind == 7) {
            return "INSERT OR ABORT INTO `album` (`id`,`name`,`duration`,`amountSong`,`artist`,`artistId`,`isLike`) VALUES (?,?,?,?,?,?,?)";
        }
        if (kind == 12) {
            // nullif(?, 0) sends an id of 0 as NULL, and OR REPLACE lets an item whose id already
            // exists overwrite that row instead of failing.
            return "INSERT OR REPLACE INTO `tbl_widget` (`id`,`idWidget`,`name`,`typeShowLayout`,`widgetBG`,`widget2x2`,`widget4x2`,`widget4x4`,`sizeWidget`,`equalizer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
        throw new UnsupportedOperationException("No insert known for kind " + kind);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // Any kind but 12 falls through to the album binding, so the entity must then be an
        // AlbumEntity or the cast throws.
        if (kind == 12) {
            bindWidget(statement, (WidgetItem) entity);
            return;
        }
        AlbumEntity album = (AlbumEntity) entity;
        statement.bindLong(1, album.getId());
        statement.bindString(2, album.getName());
        statement.bindLong(3, album.getDuration());
        statement.bindLong(4, album.getAmountSong());
        statement.bindString(5, album.getArtist());
        statement.bindLong(6, album.getArtistId());
        // A null isLike is stored as NULL; true becomes 1 and false becomes 0, matching SQLite's
        // integer booleans.
        if (album.isLike() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, album.isLike() ? 1 : 0);
        }
    }

    private void bindWidget(SupportSQLiteStatement statement, WidgetItem item) {
        // Casts owner to the DAO on every bind, so a kind-12 adapter built with another owner
        // fails with ClassCastException at its first insert.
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
