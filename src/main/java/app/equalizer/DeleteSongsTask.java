/*
 * Coroutine body that, for each SongEntity in a captured list, binds the entity to the song DAO's
 * entity write adapter and runs that statement against the Room database. create copies the
 * captured list and view model into a fresh instance for a new continuation, and invoke runs that
 * copy. invokeSuspend does all the work without suspending, with one transaction per song.
 */
package app.equalizer;

import app.database.SongDao;
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity;
import com.elmeza.volume.booter.equalizer.vm.MainViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.database.AlbumSongWriteAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DeleteSongsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List songs;
    public final MainViewModel viewModel;

    public DeleteSongsTask(List list, MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.songs = list;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteSongsTask(this.songs, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteSongsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // An empty list does no database work. The loop casts each element to SongEntity, so any
        // other element type ends the loop with a ClassCastException.
        for (SongEntity songEntity : (List<SongEntity>) this.songs) {
            System.out.println();
            SongDao songDao = this.viewModel.getRepository().getDatabase().songDao();
            ((RoomDatabase) songDao.db).assertNotSuspendingTransaction();
            // Each entity is handled in its own transaction
            ((RoomDatabase) songDao.db).beginTransaction();
            // setTransactionSuccessful is reached only when the statement ran without throwing.
            // Otherwise endTransaction rolls this song back and the exception stops the loop,
            // leaving the changes already committed for earlier songs in place.
            try {
                AlbumSongWriteAdapter adapter = (AlbumSongWriteAdapter) songDao.entityAdapter;
                SupportSQLiteStatement statement = adapter.acquire();
                try {
                    adapter.bind(statement, songEntity);
                    statement.executeUpdateDelete();
                } finally {
                    adapter.release(statement);
                }
                ((RoomDatabase) songDao.db).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) songDao.db).endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
