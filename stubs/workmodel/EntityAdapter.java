// Stand-in for WorkManager's Room insertion adapters as R8 merged them into one class by kind. Only the
// SystemIdInfo kind (11, built by app/database/SystemIdInfoDao.java) has its SQL known; no file inserts
// through any kind.
package workmodel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

/**
 * One class serves every kind here, but only kind 11 gets SQL and the others throw; bind casts
 * every entity to SystemIdInfo.
 */
public final class EntityAdapter extends EntityInsertionAdapter<Object> {
    private final int kind;

    public EntityAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind != 11) throw new UnsupportedOperationException("No insert known for kind " + kind);
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        SystemIdInfo info = (SystemIdInfo) entity;
        if (info.workSpecId == null) statement.bindNull(1); else statement.bindString(1, info.workSpecId);
        statement.bindLong(2, info.systemId);
    }
}
