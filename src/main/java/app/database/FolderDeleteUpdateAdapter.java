/*
 * Supplies Room with the SQL and the parameter binding used to delete or fully update rows of the
 * `folder` table, where rows are matched by path rather than by a numeric id. The mode is fixed
 * per instance by kind, and createQuery and bind switch on it in step. Entities arrive as Object
 * and are cast to FolderEntity before the typed overload fills the slots.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.model.entity.FolderEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FolderDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // 0 deletes a folder by path, any other value updates the whole row
    public final int kind;

    public FolderDeleteUpdateAdapter(RoomDatabase appRoomDatabase, int kind) {
        super(appRoomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 0 has a single placeholder, the path. Every other kind has four: three columns in
        // SET, then the path again for WHERE.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `folder` WHERE `path` = ?";
            default:
                return "UPDATE OR ABORT `folder` SET `path` = ?,`amountSong` = ?,`isLike` = ? WHERE `path` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bind(sqlStatement, (FolderEntity) obj);
                return;
            default:
                bind(sqlStatement, (FolderEntity) obj);
                return;
        }
    }

    public final void bind(SupportSQLiteStatement sqlStatement, FolderEntity folderEntity) {
        Integer num;
        switch (this.kind) {
            case 0:
                // A null path binds NULL, and since `path` = NULL is never true in SQL, such a
                // delete removes no row.
                if (folderEntity.getPath() == null) {
                    sqlStatement.bindNull(1);
                    return;
                } else {
                    sqlStatement.bindString(1, folderEntity.getPath());
                    return;
                }
            default:
                if (folderEntity.getPath() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, folderEntity.getPath());
                }
                sqlStatement.bindLong(2, folderEntity.getAmountSong());
                // isLike is a nullable Boolean: true binds 1, false binds 0, and null stays SQL
                // NULL.
                if (folderEntity.isLike() == null) {
                    num = null;
                } else {
                    num = Integer.valueOf(folderEntity.isLike().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindLong(3, num.intValue());
                }
                // Slot 4 repeats the same path used in slot 1, so an update rewrites only
                // amountSong and isLike; it cannot move a folder to a different path.
                if (folderEntity.getPath() == null) {
                    sqlStatement.bindNull(4);
                    return;
                } else {
                    sqlStatement.bindString(4, folderEntity.getPath());
                    return;
                }
        }
    }
}
