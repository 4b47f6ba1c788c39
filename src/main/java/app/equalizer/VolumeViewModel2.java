/*
 * View model holding state flows for the current song, song list, equalizer, level and index, plus
 * methods that launch coroutine tasks to update them or pass effect strengths to a static helper.
 * Each flow is exposed under more than one field name, and every such name refers to the same
 * object.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;
import com.elmeza.volume.booter.equalizer.data.model.entity.Song;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;

public final class VolumeViewModel2 extends androidx.lifecycle.ViewModel {

    /**
     * The song, song list and equalizer flows start out null, so collectors must handle null until
     * a first value is set.
     */
    public final MutableStateFlow songFlow = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow songFlowAlias = songFlow;
    public final MutableStateFlow songListFlow = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow songListAlias = songListFlow;
    public final MutableStateFlow equalizerFlow = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow equalizerFlowAlias = equalizerFlow;
    /** The applied equalizer as the editing sheet shows it (StateCollectLambda2). */
    public final MutableStateFlow effectState = equalizerFlow;

    public final MutableStateFlow levelFlow = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
    public final MutableStateFlow levelFlowAlias = levelFlow;

    /**
     * Starts at a boxed 0, like levelFlow. EmitIndexTask replaces it with the chosen index.
     */
    public final MutableStateFlow indexFlow = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow indexFlowAlias = indexFlow;

    public final void applyEqualizer(Equalizer equalizer) {
        // Runs PublishSelectedEqualizer on the IO dispatcher in viewModelScope, so the work is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PublishSelectedEqualizer(this, equalizer, null));
    }

    /** Sets the engine's bass strength (0 to 1000) on the player's session. */
    public final void setBass(int strength) {
        coroutine.EqualizerToggleLogger.setBass(strength);
    }

    /** Sets the engine's virtualizer strength (0 to 1000) on the player's session. */
    public final void setVirtualizer(int strength) {
        coroutine.EqualizerToggleLogger.setVirtualizer(strength);
    }

    public final void saveSong(Song song) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitSongTask(this, song, null));
    }
}
