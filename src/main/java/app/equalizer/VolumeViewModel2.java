package app.equalizer;

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;
import com.elmeza.volume.booter.equalizer.data.model.entity.Song;
import com.google.android.gms.internal.measurement.o0_2;
import coroutine.IoDispatcher;
import flow.ValueFlow;
import flowutil.ValueFlows;
import scope.LifecycleScopeRef;

/**
 * View model holding flows for the current song, song list, equalizer, level and index; each alias
 * field refers to the same flow as the field before it.
 */
public final class VolumeViewModel2 extends androidx.lifecycle.a1_2 {

    public final ValueFlow songFlow = ValueFlows.create(null);
    public final ValueFlow songFlowAlias = songFlow;
    public final ValueFlow songListFlow = ValueFlows.create(null);
    public final ValueFlow songListAlias = songListFlow;
    public final ValueFlow equalizerFlow = ValueFlows.create(null);
    public final ValueFlow equalizerFlowAlias = equalizerFlow;

    /**
     * Level and index start at 0; the other flows start empty as null.
     */
    public final ValueFlow levelFlow = ValueFlows.create(Integer.valueOf(0));
    public final ValueFlow levelFlowAlias = levelFlow;

    public final ValueFlow indexFlow = ValueFlows.create(0);
    public final ValueFlow indexFlowAlias = indexFlow;

    public final void applyEqualizer(Equalizer equalizer) {
        // Launches the equalizer work on the IO dispatcher in this view model's scope.
        o0_2.i(LifecycleScopeRef.scopeOf(this), IoDispatcher.INSTANCE, 0, new HomeStateCollector(this, equalizer, null), 2);
    }

    public final void saveSong(Song song) {
        // Publishes the song from the IO dispatcher in this view model's scope.
        o0_2.i(LifecycleScopeRef.scopeOf(this), IoDispatcher.INSTANCE, 0, new EmitSongTask(this, song, null), 2);
    }
}
