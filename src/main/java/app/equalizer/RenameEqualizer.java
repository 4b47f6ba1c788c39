/*
 * Renames one equalizer row through the view model's DAO object. An updated copy of the equalizer
 * is then posted to the equalizers state flow, and the repository is asked to refresh its list.
 * The database write runs in its own transaction with the shared rename statement. Building and
 * posting the copy sit in a separate try block, whose errors become an error state.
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
import state.DataUpdated;
import state.EqualizerDataError;
import state.EqualizerDataSuccess;

public final class RenameEqualizer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Equalizer $equalizer;
    public final String $newName;
    public final EqualizerViewModel $viewModel;

    public RenameEqualizer(EqualizerViewModel equalizerViewModel, Equalizer equalizer, String str, Continuation continuation) {
        super(2, continuation);
        $viewModel = equalizerViewModel;
        $equalizer = equalizer;
        $newName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenameEqualizer($viewModel, $equalizer, $newName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RenameEqualizer) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EqualizerDao equalizerRepository = $viewModel.equalizerRepository;
        Flow mutableStateFlow = $viewModel.equalizers;
        int id = $equalizer.getId();
        ((RoomDatabase) equalizerRepository.database).assertNotMainThread();
        // The rename statement is acquired here and released in the finally block even if
        // execution throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) equalizerRepository.renameStatement).acquire();
        // A null new name is bound as SQL NULL rather than skipped.
        if ($newName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, $newName);
        }
        // The id fills the second placeholder, the row key.
        statement.bindLong(2, id);
        ((RoomDatabase) equalizerRepository.database).beginTransaction();
        try {
            // The affected-row count is not read; the success path below runs whenever this call
            // returns.
            statement.executeUpdateDelete();
            ((RoomDatabase) equalizerRepository.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) equalizerRepository.database).endTransaction();
            ((SharedSQLiteStatement) equalizerRepository.renameStatement).release(statement);
        }
        try {
            // The copy keeps the original's id, getEq1 through getEq5, bass, virtualizer and VIP
            // flag, takes the new name, and passes 0 as the second argument.
            Equalizer equalizer = new Equalizer($equalizer.getId(), 0, $newName, $equalizer.getEq1(), $equalizer.getEq2(), $equalizer.getEq3(), $equalizer.getEq4(), $equalizer.getEq5(), $equalizer.getBass(), $equalizer.getVirtualizer(), $equalizer.isVip());
            ((MutableStateFlow) mutableStateFlow).setValue(new EqualizerDataSuccess(DataUpdated.INSTANCE, equalizer));
            $viewModel.repository.updateEqualizers();
        } catch (Exception e) {
            String message = e.getMessage();
            // An exception whose message is null leaves the state flow unchanged; one with a
            // message posts an error state carrying that text.
            if (message != null) {
                ((MutableStateFlow) mutableStateFlow).setValue(new EqualizerDataError("rename playlist failed: " + message));
            }
        }
        return Unit.INSTANCE;
    }
}
