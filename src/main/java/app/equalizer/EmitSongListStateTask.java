/*
 * Coroutine body that publishes a ListSongEdit, pairing a captured ListSongState with a copy of a
 * captured song list, to the playlist view model's listSongState holder. create passes the same
 * list, view model and state into each fresh instance, and invokeSuspend runs without suspending.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongState;
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.ListSongEdit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EmitSongListStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List songs;
    public final PlaylistViewModel viewModel;
    public final ListSongState state;

    public EmitSongListStateTask(List list, PlaylistViewModel playlistViewModel, ListSongState listSongState, Continuation continuation) {
        super(2, continuation);
        this.songs = list;
        this.viewModel = playlistViewModel;
        this.state = listSongState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitSongListStateTask(this.songs, this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitSongListStateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The edit holds a snapshot. Later adds or removals on the source list do not change it,
        // though the song objects themselves are shared. A null source list fails in addAll with
        // NullPointerException.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) this.songs);
        this.viewModel.listSongState.setValue(new ListSongEdit(this.state, arrayList));
        return Unit.INSTANCE;
    }
}
