// Stand-in for WorkManager's shared Room statements as R8 merged them into one class by kind. Only the
// SystemIdInfo delete (kind 1, used by app/database/SystemIdInfoDao.java) has its SQL known.
package workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkStatement extends SharedSQLiteStatement {
    private final int kind;

    public WorkStatement(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Any other kind throws here, where each WorkManager statement returns its own SQL.
        if (kind != 1) throw new UnsupportedOperationException("No statement known for kind " + kind);
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
