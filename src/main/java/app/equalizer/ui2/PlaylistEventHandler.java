/*
 * Handles flow emissions for an EqualizerFragment3, and kind picks the handling. Kind 0 treats
 * each value as a position number and forwards it to the fragment's suspend onPositionChanged. Any
 * other kind treats values as list results, and when an edit result carries a playlist action, it
 * leaves the screen and reloads playlists.
 */
package app.equalizer.ui2;

import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult;
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import state.ListSongEdit;
import state.PlaylistActions;

public final class PlaylistEventHandler implements FlowCollector {
    public final int kind;
    public final EqualizerFragment3 owner;

    public PlaylistEventHandler(EqualizerFragment3 equalizerFragment3, int kind) {
        this.kind = kind;
        this.owner = equalizerFragment3;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                Object onPositionChanged = EqualizerFragment3.onPositionChanged(owner, ((Number) obj).intValue(), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Passing COROUTINE_SUSPENDED back lets the collecting coroutine suspend until
                // onPositionChanged resumes it; any other result is dropped and Unit returned.
                if (onPositionChanged == coroutineSingletons) {
                    return onPositionChanged;
                }
                break;
            default:
                // A value of another type throws ClassCastException before any check runs.
                ListSongDataResult listSongDataResult = (ListSongDataResult) obj;
                int defaultState = EqualizerFragment3.DEFAULT_STATE;
                EqualizerFragment3 equalizerFragment3 = owner;
                equalizerFragment3.getClass();
                // Other results, and edit results whose state is not PlaylistActions, are ignored.
                if ((listSongDataResult instanceof ListSongEdit) && (((ListSongEdit) listSongDataResult).state instanceof PlaylistActions)) {
                    equalizerFragment3.getParentFragmentManager().popBackStack();
                    ((PlaylistViewModel) equalizerFragment3.playlistViewModel.getValue()).loadPlaylists();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
