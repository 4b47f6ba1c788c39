/*
 * Handles slider moves in an EditingSheetFragment. It scales the slider position by 10, saves that
 * level through EqualizerToggleLogger, writes it into the fragment's selected Equalizer and then
 * refreshes the equalizer. kind 0 drives the bass level and any other kind drives the virtualizer
 * level.
 */
package app.equalizer.ui;

import coroutine.EqualizerToggleLogger;
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;

public final class EqualizerSliderListener implements audio.equalizer.SeekBarChangeListener {
    public final int kind;
    public final EditingSheetFragment owner;

    public EqualizerSliderListener(EditingSheetFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(int selectedPosition) {
        int kind = this.kind;
        EditingSheetFragment owner = this.owner;
        switch (kind) {
            case 0:
                EditingSheetFragment.applyEqualizerSelection(owner);
                // Position 5 becomes bass level 50. No clamp is applied, so the level is exactly
                // ten times the position.
                int bassLevel = selectedPosition * 10;
                EqualizerToggleLogger.saveBassLevel(bassLevel);
                Equalizer equalizer = owner.selectedEqualizer;
                // With no equalizer selected, the level is still saved through the logger, but no
                // entity is changed.
                if (equalizer != null) {
                    equalizer.setBass(bassLevel);
                }
                EditingSheetFragment.vibrate(owner);
                // Called after the new level has been written into the entity, so the refresh sees
                // the new value.
                owner.updateEqualizer(false);
                return;
            default:
                EditingSheetFragment.applyEqualizerSelection(owner);
                int virtualizerLevel = selectedPosition * 10;
                EqualizerToggleLogger.saveVirtualizerLevel(virtualizerLevel);
                Equalizer activeEqualizer = owner.selectedEqualizer;
                if (activeEqualizer != null) {
                    activeEqualizer.setVirtualizer(virtualizerLevel);
                }
                EditingSheetFragment.vibrate(owner);
                owner.updateEqualizer(false);
                return;
        }
    }
}
