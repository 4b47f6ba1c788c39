package app.database;

import app.room.AppRoomDatabase;
import app.query.StatementPool;

public final class AlbumStatement extends StatementPool {
    public final int kind;

    public AlbumStatement(AppRoomDatabase appRoomDatabase, int kind) {
        super(appRoomDatabase);
        this.kind = kind;
    }

    /**
     * Kind 0 flips isLike for one album, and a NULL isLike stays NULL. Kind 1 deletes one album.
     * Any other kind deletes every album row.
     */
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
