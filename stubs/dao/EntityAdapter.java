// Stand-in for WorkManager's DependencyDao insert adapter as R8 named it (dao.EntityAdapter); only kind 0,
// the one app/core/MultiHolder.kt builds, has its SQL known. Nothing inserts through it.
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityAdapter extends EntityInsertionAdapter<Object> {
    private final int kind;

    public EntityAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind != 0) throw new UnsupportedOperationException("No insert known for kind " + kind);
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        androidx.work.impl.model.Dependency dependency = (androidx.work.impl.model.Dependency) entity;
        if (dependency.workSpecId == null) statement.bindNull(1); else statement.bindString(1, dependency.workSpecId);
        if (dependency.prerequisiteId == null) statement.bindNull(2); else statement.bindString(2, dependency.prerequisiteId);
    }
}
