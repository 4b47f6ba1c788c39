/*
 * Collects flow values for a SongListFragment, with kind choosing how each value is handled. Kind
 * 0 forwards an integer count to SongListFragment.onCountChanged. Kind 1 applies an edit result
 * that adds songs to the fragment's playlist and closes the activity. Any other kind loads a
 * playlist and observes its songs. emit returns Unit when done, except that kind 0 passes
 * COROUTINE_SUSPENDED through.
 */
package app.equalizer.ui2;

import android.app.Activity;

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist;
import com.elmeza.volume.booter.equalizer.data.model.entity.Song;
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult;

import java.util.List;

import app.callbacks.FunctionObserver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import state.ListSongEdit;
import state.PlaylistActions;

public final class ResultDispatcher implements FlowCollector {
    public final int kind;
    public final SongListFragment owner;

    public ResultDispatcher(SongListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        switch (this.kind) {
            case 0: {
                // Values for this kind must be Numbers; anything else fails the cast with
                // ClassCastException.
                int count = ((Number) value).intValue();
                Object outcome = SongListFragment.onCountChanged(this.owner, count, completion);
                // When onCountChanged suspends, returning the marker lets the collecting flow
                // suspend too. Otherwise its result is discarded and Unit is returned.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                break;
            }
            case 1: {
                ListSongDataResult result = (ListSongDataResult) value;
                int initFlag = SongListFragment.INIT_FLAG;
                SongListFragment target = this.owner;
                target.getClass();
                // Other result types, and edits whose state is not PlaylistActions, are ignored.
                if (result instanceof ListSongEdit) {
                    ListSongEdit listSongEdit = (ListSongEdit) result;
                    if (listSongEdit.state instanceof PlaylistActions) {
                        // Each song is given the fragment's playlistId, has that id added to its
                        // playlist list, and is then added to the view model one at a time.
                        for (Song song : (List<Song>) (List) listSongEdit.getList()) {
                            song.setPlaylistId(target.playlistId);
                            song.getListPlaylist().add(Long.valueOf(target.playlistId));
                            target.getPlaylistViewModel().addSong(song);
                        }
                        // Songs are saved once after the loop, then the activity is finished. A
                        // detached fragment has no activity, in which case finishing is skipped.
                        target.getPlaylistViewModel().saveSongs();
                        Activity activity = target.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
                break;
            }
            default: {
                Playlist playlist = (Playlist) value;
                int initFlag = SongListFragment.INIT_FLAG;
                // A null playlist does nothing; only a non-null one triggers loading and
                // observation.
                if (playlist != null) {
                    SongListFragment target = this.owner;
                    target.getPlaylistViewModel().loadPlaylist(playlist.getId());
                    FunctionObserver obs = new FunctionObserver(new UnconfinedDispatcher(target, 1), 9);
                    // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view. Observation ends when that view is destroyed, and every non-null
                    // emission registers one more observer.
                    target.getPlaylistViewModel().playlistSongs.observe(target.getViewLifecycleOwner(), obs);
                } else {
                    this.owner.getClass();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
