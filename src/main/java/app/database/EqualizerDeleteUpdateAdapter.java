/*
 * Supplies Room with the SQL and the parameter binding used to delete or fully update rows of the
 * `equalizer` table, with the mode fixed per instance by kind. Room prepares the statement from
 * createQuery and then calls bind once per entity. Both methods switch on the same kind, so the
 * bound slots always match the placeholders. Entities arrive as Object and are cast to Equalizer
 * before the typed overload fills the slots.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EqualizerDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // 0 deletes an equalizer by id, any other value updates the whole row
    public final int kind;

    public EqualizerDeleteUpdateAdapter(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override // app.room.WidgetInsertAdapter
    public final String createQuery() {
        // Kind 0 has a single placeholder, the id. Every other kind has twelve: eleven columns in
        // SET, then the id for WHERE.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `equalizer` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `equalizer` SET `id` = ?,`thumbId` = ?,`name` = ?,`eq1` = ?,`eq2` = ?,`eq3` = ?,`eq4` = ?,`eq5` = ?,`bass` = ?,`virtualizer` = ?,`isVip` = ? WHERE `id` = ?";
        }
    }

    @Override // app.room.WidgetInsertAdapter
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bind(sqlStatement, (Equalizer) obj);
                return;
            default:
                bind(sqlStatement, (Equalizer) obj);
                return;
        }
    }

    public final void bind(SupportSQLiteStatement sqlStatement, Equalizer equalizer) {
        switch (this.kind) {
            case 0:
                sqlStatement.bindLong(1, equalizer.getId());
                return;
            default:
                sqlStatement.bindLong(1, equalizer.getId());
                sqlStatement.bindLong(2, equalizer.getThumbId());
                // name is the only nullable column here, and a null name binds SQL NULL.
                if (equalizer.getName() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, equalizer.getName());
                }
                sqlStatement.bindLong(4, equalizer.getEq1());
                sqlStatement.bindLong(5, equalizer.getEq2());
                sqlStatement.bindLong(6, equalizer.getEq3());
                sqlStatement.bindLong(7, equalizer.getEq4());
                sqlStatement.bindLong(8, equalizer.getEq5());
                sqlStatement.bindLong(9, equalizer.getBass());
                sqlStatement.bindLong(10, equalizer.getVirtualizer());
                // isVip is a primitive boolean, so it always binds 1 or 0 and is never NULL.
                sqlStatement.bindLong(11, equalizer.isVip() ? 1 : 0);
                // Slot 12 repeats the id for WHERE, so the row updated is the one whose id matches
                // the entity's current id.
                sqlStatement.bindLong(12, equalizer.getId());
                return;
        }
    }
}
