/*
 * Supplies Room's reusable album statements by kind: 0 flips isLike for one id, 1 deletes one
 * album by id, and any other kind deletes every album. Callers bind the id where a placeholder
 * exists.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlbumStatement extends SharedSQLiteStatement {
    public final int kind;

    public AlbumStatement(RoomDatabase appRoomDatabase, int kind) {
        super(appRoomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "update `album` set isLike = not isLike where id =?";
            case 1:
                return "delete from `album` WHERE id = ?";
            default:
                return "delete from `album`";
        }
    }
}
