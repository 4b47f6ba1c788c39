/*
 * Provides one of two reusable SQL statements on the `equalizer` table, chosen by kind. Kind 0
 * renames an equalizer, taking the name in slot 1 and the id in slot 2. Any other kind deletes by
 * the id in slot 1.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class EqualizerStatement extends SharedSQLiteStatement {
    // 0 renames an equalizer, any other value deletes one
    public final int kind;

    public EqualizerStatement(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override // app.query.StatementPool
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "update `equalizer` set name = ? where id = ?";
            default:
                return "delete from `equalizer` where id = ?";
        }
    }
}
