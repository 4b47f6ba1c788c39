/*
 * Holds one of three fixed SQL statements on the `artist` table, chosen by kind, which Room
 * compiles once and reuses: kind 0 flips an artist's like flag, kind 1 deletes one artist by id,
 * and any other kind deletes every artist.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ArtistStatement extends SharedSQLiteStatement {
    // selects which artist statement this instance provides
    public final int kind;

    public ArtistStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // app.query.StatementPool
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // In SQL, NOT turns 1 into 0 and 0 into 1, while a NULL isLike stays NULL.
                return "update `artist` set isLike = not isLike where id =?";
            case 1:
                return "delete from `artist` WHERE id =?";
            default:
                return "delete from `artist`";
        }
    }
}
