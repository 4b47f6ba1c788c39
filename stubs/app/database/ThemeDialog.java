// Stand-in for a Room shared statement R8 merged under this name (kinds 0 to 2 of
// app/database/AdsLoader's database form); which table it writes is not known, so it has no SQL.
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ThemeDialog extends SharedSQLiteStatement {
    public final int kind;

    public ThemeDialog(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Throws for every kind; Room's generated statements return SQL.
     */
    @Override
    public String createQuery() {
        throw new UnsupportedOperationException("No statement known for kind " + kind);
    }
}
