/*
 * A zero-argument action bound to a PlaylistDetailFragment, where the index picks one of seven
 * playlist screen actions: go back, start a search, open the add screen for this playlist or for a
 * new song, sort, play from the first song, or play the fragment's current song. invoke always
 * runs performAction and returns Unit, so one class serves every callback that builds it with a
 * different index. Each action reads the owner's fields when it runs, not when the action is
 * constructed.
 */
package app.equalizer.ui2;

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist;
import com.elmeza.volume.booter.equalizer.data.model.entity.Song;
import com.elmeza.volume.booter.equalizer.ui.activity.AddActivity;

import dialogs.DialogUtils;
import state.SearchSong;
import state.SongPlaying;
import state.SongSorted;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistActionRunnable extends Lambda implements Function0 {
    public final int index;

    public final PlaylistDetailFragment owner;

    public PlaylistActionRunnable(PlaylistDetailFragment playlistDetailFragment, int index) {
        super(0);
        this.index = index;
        this.owner = playlistDetailFragment;
    }

    public final void performAction() {
        long playlistId;
        switch (this.index) {
            case 0:
                // Index 0 pops the parent fragment manager's back stack, leaving this screen.
                this.owner.getParentFragmentManager().popBackStack();
                return;
            case 1:
                int defaultIndex = PlaylistDetailFragment.DEFAULT_INDEX;
                // Index 1 sends the current songList to the main view model as a search request.
                this.owner.getMainViewModel().send(new SearchSong(this.owner.songList));
                return;
            case 2:
                Playlist playlist = this.owner.playlist;
                // Index 2 needs the playlist id, so it does nothing while the playlist is unset.
                if (playlist != null) {
                    int defaultType = AddActivity.DEFAULT_TYPE;
                    DialogUtils.openAddScreen(this.owner.requireActivity(), "LIST_MUSIC", playlist.getId(), false, 8);
                    return;
                }
                return;
            case 3:
                int defaultType2 = AddActivity.DEFAULT_TYPE;
                // Index 3 opens the same screen in ADD_SONG mode with no playlist id.
                DialogUtils.openAddScreen(this.owner.requireActivity(), "ADD_SONG", null, false, 12);
                return;
            case 4:
                int defaultIndex2 = PlaylistDetailFragment.DEFAULT_INDEX;
                // Index 4 sends the current songList to the main view model for sorting.
                this.owner.getMainViewModel().send(new SongSorted(this.owner.songList));
                return;
            case 5:
                // Index 5 starts from the first song; CollectionsKt.first throws
                // NoSuchElementException when songList is empty, so this action needs at least one
                // song.
                Song song = (Song) kotlin.collections.CollectionsKt.first(this.owner.songList);
                Playlist playlist2 = this.owner.playlist;
                if (playlist2 != null) {
                    playlistId = playlist2.getId();
                } else {
                    // With no playlist the song is tagged with -5555 as its playlist id.
                    playlistId = -5555L;
                }
                song.setPlaylistId(playlistId);
                // first returns the same element that was just tagged, so the playing message
                // carries the new playlist id.
                this.owner.getMainViewModel().send(new SongPlaying((Song) kotlin.collections.CollectionsKt.first(this.owner.songList)));
                // Playback is given the whole list, not only the first song.
                this.owner.getMediaService().play(this.owner.songList);
                return;
            default:
                int defaultIndex3 = PlaylistDetailFragment.DEFAULT_INDEX;
                // Any other index, above 5 or negative, announces the fragment's song field as
                // playing and plays the full list without tagging a playlist id.
                this.owner.getMainViewModel().send(new SongPlaying(this.owner.song));
                this.owner.getMediaService().play(this.owner.songList);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch does the same thing; performAction makes the real choice by index.
        switch (this.index) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                performAction();
                return Unit.INSTANCE;
            case 3:
                performAction();
                return Unit.INSTANCE;
            case 4:
                performAction();
                return Unit.INSTANCE;
            case 5:
                performAction();
                return Unit.INSTANCE;
            default:
                performAction();
                return Unit.INSTANCE;
        }
    }
}
