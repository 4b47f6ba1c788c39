/*
 * Links a ShaderSeekArc to a VolumeFragment. When applyProgress is called, it converts the arc's
 * position into a volume level on the fragment's maxVolume scale and resets the selected position
 * in the fragment's volume list.
 */
package app.equalizer.ui2;

import com.elmeza.volume.booter.equalizer.ui.custom.ShaderSeekArc;

import kotlin.math.MathKt;

import listener.SeekArcListener;

public final class SeekArcCallback implements SeekArcListener {
    public final ShaderSeekArc arc;
    public final VolumeFragment owner;

    public SeekArcCallback(VolumeFragment owner, ShaderSeekArc arc) {
        this.owner = owner;
        this.arc = arc;
    }

    @Override
    public final void applyProgress() {
        // Progress and range are each rounded to ints before the float division. For example,
        // progress 50 over range 100 with maxVolume 15 gives 0.5 × 15 = 7.5, which rounds to 8. If
        // start and end round to the same value, range is 0, progress 0 produces NaN, and
        // roundToInt throws.
        int progress = MathKt.roundToInt(this.arc.getProgress());
        int range = MathKt.roundToInt(this.arc.getEndValue() - this.arc.getStartValue());
        int defaultVolumeLevel = VolumeFragment.DEFAULT_VOLUME_LEVEL;
        this.owner.setVolumeLevel(MathKt.roundToInt((float) progress / range * this.owner.maxVolume));
        // Sets the volume list's selected position to -1 after the level has been taken from the
        // arc.
        this.owner.volumeAdapter.setSelectedPosition(-1);
    }

    // Unused ShaderSeekArc callbacks
    @Override
    public final void onProgressChanged(float v) { }
    @Override
    public final void onStartTracking() { }
}
