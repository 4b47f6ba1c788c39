/*
 * Supplies Room with the SQL and the parameter binding used to delete or fully update rows of the
 * `artist` table, with the mode fixed per instance by kind. Room prepares the statement from
 * createQuery and then calls bind once per entity. Both methods switch on the same kind, so the
 * slots bound always match the placeholders in the query text. Entities arrive as Object and are
 * cast to ArtistEntity before the typed overload fills the slots.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.model.entity.ArtistEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ArtistDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // 0 deletes an artist by id, any other value updates the whole row
    public final int kind;

    public ArtistDeleteUpdateAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // app.room.WidgetInsertAdapter
    public final String createQuery() {
        // Kind 0 has a single placeholder, the id. Every other kind has nine: the eight columns in
        // SET, then the id again for WHERE.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `artist` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `artist` SET `id` = ?,`name` = ?,`duration` = ?,`amountSong` = ?,`amountAlbum` = ?,`albumId` = ?,`isLike` = ?,`songOfArtistPath` = ? WHERE `id` = ?";
        }
    }

    @Override // app.room.WidgetInsertAdapter
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bind(sqlStatement, (ArtistEntity) obj);
                return;
            default:
                bind(sqlStatement, (ArtistEntity) obj);
                return;
        }
    }

    public final void bind(SupportSQLiteStatement sqlStatement, ArtistEntity artistEntity) {
        Integer num;
        switch (this.kind) {
            case 0:
                sqlStatement.bindLong(1, artistEntity.getId());
                return;
            default:
                sqlStatement.bindLong(1, artistEntity.getId());
                if (artistEntity.getName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, artistEntity.getName());
                }
                sqlStatement.bindLong(3, artistEntity.getDuration());
                sqlStatement.bindLong(4, artistEntity.getAmountSong());
                sqlStatement.bindLong(5, artistEntity.getAmountAlbum());
                sqlStatement.bindLong(6, artistEntity.getAlbumId());
                // isLike is a nullable Boolean kept as an integer column: true binds 1, false
                // binds 0, and null stays SQL NULL rather than turning into false.
                if (artistEntity.isLike() == null) {
                    num = null;
                } else {
                    num = Integer.valueOf(artistEntity.isLike().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindLong(7, num.intValue());
                }
                if (artistEntity.getSongOfArtistPath() == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, artistEntity.getSongOfArtistPath());
                }
                // Slot 9 repeats the entity's id for the WHERE clause, so the row updated is the
                // one whose id equals the id the entity carries now.
                sqlStatement.bindLong(9, artistEntity.getId());
                return;
        }
    }
}
