package entityadapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elmeza.volume.booter.equalizer.data.model.entity.AlbumEntity;

/**
 * Room insert adapters by kind; kind 7 inserts an `album` row (app/database/StatsCollector's database
 * form), with Room's default conflict strategy, and binds its seven columns as the album update does.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object owner;
    public final int kind;

    public EntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind != 7) {
            throw new UnsupportedOperationException("No insert known for kind " + kind);
        }
        return "INSERT OR ABORT INTO `album` (`id`,`name`,`duration`,`amountSong`,`artist`,`artistId`,`isLike`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        AlbumEntity album = (AlbumEntity) entity;
        statement.bindLong(1, album.getId());
        statement.bindString(2, album.getName());
        statement.bindLong(3, album.getDuration());
        statement.bindLong(4, album.getAmountSong());
        statement.bindString(5, album.getArtist());
        statement.bindLong(6, album.getArtistId());
        if (album.isLike() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, album.isLike() ? 1 : 0);
        }
    }
}
