/*
 * Flow collector for a SongPickerFragment whose index decides what each emitted value means. Index
 * 0 treats values as numbers and hands them to handleIntValue. Index 1 treats them as
 * ListSongDataResult and leaves the screen after a playlist edit. Every other index treats them as
 * Playlist and starts observing that playlist's data.
 */
package app.equalizer.ui2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist;
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.callbacks.FunctionObserver;
import state.ListSongEdit;
import state.PlaylistActions;

public final class ResultCollector2 implements FlowCollector {
    public final int index;
    public final SongPickerFragment owner;

    public ResultCollector2(SongPickerFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int index = this.index;
        SongPickerFragment owner = this.owner;
        switch (index) {
            case 0:
                {
                    Object result = SongPickerFragment.handleIntValue(owner, ((Number) value).intValue(), continuation);
                    // Returning COROUTINE_SUSPENDED passes the suspension up so the flow waits;
                    // any other result completes the emit with Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                }
            case 1:
                {
                    ListSongDataResult result = (ListSongDataResult) value;
                    int marker = SongPickerFragment.classInitMarker;
                    owner.getClass();
                    // Only a ListSongEdit carrying PlaylistActions triggers any action; the view
                    // model state is reset before the back stack is popped, and any other result
                    // is ignored.
                    if (result instanceof ListSongEdit && ((ListSongEdit) result).state instanceof PlaylistActions) {
                        owner.getPlaylistViewModel().resetState();
                        owner.getParentFragmentManager().popBackStack();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Playlist playlist = (Playlist) value;
                    int marker = SongPickerFragment.classInitMarker;
                    // A null playlist does nothing. Otherwise each emission sets the id and
                    // registers a fresh observer tied to the view lifecycle, which LiveData
                    // removes when that view is destroyed.
                    if (playlist != null) {
                        owner.getPlaylistViewModel().setPlaylistId(playlist.getId());
                        LiveData liveData = owner.getPlaylistViewModel().playlistLiveData;
                        LifecycleOwner viewLifecycleOwner = owner.getViewLifecycleOwner();
                        SongListCallback callback = new SongListCallback(owner, 2);
                        liveData.observe(viewLifecycleOwner, new FunctionObserver(callback, 15));
                    } else {
                        owner.getClass();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
