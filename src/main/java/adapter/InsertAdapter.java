/*
 * Supplies Room with the SQL and column binding for inserting one entity. Room asks createQuery
 * for the statement's text, then calls bind once per inserted entity. Only kind 8 has a query, so
 * any other kind fails as soon as an insert is run.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elmeza.volume.booter.equalizer.data.model.entity.ArtistEntity;

/**
 * Room insert adapters by kind; kind 8 inserts an `artist` row (app/database/WifiTransferBinding's kind
 * 0), with Room's default conflict strategy, and binds its eight columns as the artist update does.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object owner;
    public final int kind;

    public InsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Other kinds throw here, the first time Room prepares the insert statement for this
        // adapter.
        if (kind != 8) {
            throw new UnsupportedOperationException("No insert known for kind " + kind);
        }
        return "INSERT OR ABORT INTO `artist` (`id`,`name`,`duration`,`amountSong`,`amountAlbum`,`albumId`,`isLike`,`songOfArtistPath`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // Anything but an ArtistEntity fails here with ClassCastException.
        ArtistEntity artist = (ArtistEntity) entity;
        statement.bindLong(1, artist.getId());
        statement.bindString(2, artist.getName());
        statement.bindLong(3, artist.getDuration());
        statement.bindLong(4, artist.getAmountSong());
        statement.bindLong(5, artist.getAmountAlbum());
        statement.bindLong(6, artist.getAlbumId());
        // isLike is nullable: null is stored as SQL NULL, true as 1 and false as 0.
        if (artist.isLike() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, artist.isLike() ? 1 : 0);
        }
        statement.bindString(8, artist.getSongOfArtistPath());
    }
}
