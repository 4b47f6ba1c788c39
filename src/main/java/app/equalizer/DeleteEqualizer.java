/*
 * Deletes one saved equalizer row by id and reports the outcome on the view model's equalizers
 * state flow. The view model supplies the DAO object and the state flow. The DAO object's delegate
 * is a shared delete statement, which runs inside a transaction. The number of affected rows then
 * picks a success or an error state. Only on success is the view model's repository asked to
 * refresh its equalizers.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.database.EqualizerDao;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import state.DataDeleted;
import state.EqualizerDataError;
import state.EqualizerDataSuccess;

/**
 * Coroutine body that carries the view model and equalizer it was built with; create copies both
 * into a fresh instance bound to a new continuation, and invoke runs that instance once with Unit
 * as its resume value.
 */
public final class DeleteEqualizer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Equalizer $equalizer;
    public final EqualizerViewModel $viewModel;

    public DeleteEqualizer(EqualizerViewModel equalizerViewModel, Equalizer equalizer, Continuation continuation) {
        super(2, continuation);
        $viewModel = equalizerViewModel;
        $equalizer = equalizer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteEqualizer($viewModel, $equalizer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeleteEqualizer) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        EqualizerDao equalizerRepository = $viewModel.equalizerRepository;
        int id = $equalizer.getId();
        ((RoomDatabase) equalizerRepository.database).assertNotMainThread();
        // The shared statement is acquired here and released in the finally block even if the
        // delete throws, so later callers can reuse it.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) equalizerRepository.delegate).acquire();
        // The equalizer id fills the statement's only placeholder.
        statement.bindLong(1, id);
        ((RoomDatabase) equalizerRepository.database).beginTransaction();
        int deleted;
        try {
            // Returns the number of rows removed; the transaction is marked successful only if
            // this returns without throwing, otherwise endTransaction rolls it back.
            deleted = statement.executeUpdateDelete();
            ((RoomDatabase) equalizerRepository.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) equalizerRepository.database).endTransaction();
            ((SharedSQLiteStatement) equalizerRepository.delegate).release(statement);
        }
        Flow mutableStateFlow = $viewModel.equalizers;
        // Exactly one removed row is success; 0 (no row with that id) or more than one both post
        // the error state.
        if (deleted == 1) {
            ((MutableStateFlow) mutableStateFlow).setValue(new EqualizerDataSuccess(DataDeleted.INSTANCE, $equalizer));
            // The refresh is requested only on the success path, after the success state has been
            // set.
            $viewModel.repository.updateEqualizers();
        } else {
            ((MutableStateFlow) mutableStateFlow).setValue(new EqualizerDataError("delete playlist failed"));
        }

        return Unit.INSTANCE;
    }
}
