/*
 * Gives SQL for three shared song statements: kind 0 sets listPlaylist by id, kind 1 deletes all
 * songs, and any other kind deletes by id.
 */
package app.database;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SongStatement extends SharedSQLiteStatement {

    public final int kind;

    public SongStatement(AppDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Matches on id alone, so every row with that id changes, whatever its playlistId.
                return "UPDATE song set listPlaylist =? where id =?";
            case 1:
                return "delete from `song`";
            default:
                return "delete from `song` WHERE id = ?";
        }
    }
}
