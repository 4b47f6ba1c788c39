/*
 * Holds one of three fixed SQL statements on the `folder` table, chosen by kind and keyed by path:
 * kind 0 flips a folder's like flag, kind 1 deletes one folder, and any other kind deletes every
 * folder.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class FolderStatement extends SharedSQLiteStatement {
    // selects which folder statement this instance provides
    public final int kind;

    public FolderStatement(RoomDatabase appRoomDatabase, int kind) {
        super(appRoomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "update `folder` set isLike = not isLike where path =?";
            case 1:
                return "delete from `folder` WHERE path = ?";
            default:
                return "delete from `folder`";
        }
    }
}
