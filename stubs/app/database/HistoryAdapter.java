// Stand-in for a Room delete/update adapter R8 merged under this name (kinds 0 and 1 of
// app/database/AdsLoader's database form); which table it writes is not known, so it has no SQL.
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public HistoryAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Throws for every kind, so every delete or update through it fails; Room's generated adapters
     * return their SQL.
     */
    @Override
    public String createQuery() {
        throw new UnsupportedOperationException("No statement known for kind " + kind);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        throw new UnsupportedOperationException("No statement known for kind " + kind);
    }
}
