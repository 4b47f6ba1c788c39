/*
 * Forwards a seek bar's progress for one equalizer band to the owning fragment, the band logger
 * and the selected equalizer model. Every case runs in the same order: updateCustomEqualizer
 * first, then EqualizerToggleLogger.setBand, then the matching setter on selectedEqualizer when
 * one is set, then a vibration.
 */
package app.equalizer.ui2;

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer;

import coroutine.EqualizerToggleLogger;
import audio.equalizer.SeekBarChangeListener;

public final class BandChangeListener implements SeekBarChangeListener {
	public final EqualizerFragment owner;

    public final int bandIndex;

    public BandChangeListener(EqualizerFragment owner, int bandIndex) {
    	this.bandIndex = bandIndex;
        this.owner = owner;
    }

	@Override
	public final void onProgressChanged(int progress) {
        // bandIndex is not the logged band number: 3 logs band 0 and sets eq1, 0 logs band 2 and
        // sets eq3, 1 logs band 3 and sets eq4, 2 logs band 4 and sets eq5. Any other index logs
        // band 1 and sets eq2.
        switch (bandIndex) {
            default:
        		owner.updateCustomEqualizer();
        		EqualizerToggleLogger.setBand(1, progress);

            	// A null selectedEqualizer skips only the model update; the logger call and the
            	// vibration still happen.
            	Equalizer selectedEq = owner.selectedEqualizer;
            	if (selectedEq != null) {
            		selectedEq.setEq2(progress);
            	}

            	owner.vibrate();
                break;
            case 0:
        		owner.updateCustomEqualizer();
        		EqualizerToggleLogger.setBand(2, progress);

            	Equalizer selectedEq2 = owner.selectedEqualizer;
            	if (selectedEq2 != null) {
            		selectedEq2.setEq3(progress);
            	}
            	owner.vibrate();
                break;
            case 2:
        		owner.updateCustomEqualizer();
        		EqualizerToggleLogger.setBand(4, progress);

            	Equalizer selectedEq4 = owner.selectedEqualizer;
            	if (selectedEq4 != null) {
            		selectedEq4.setEq5(progress);
            	}
            	owner.vibrate();
                break;
            case 3:
        		owner.updateCustomEqualizer();
        		EqualizerToggleLogger.setBand(0, progress);

            	Equalizer selectedEq1 = owner.selectedEqualizer;
            	if (selectedEq1 != null) {
            		selectedEq1.setEq1(progress);
            	}

            	owner.vibrate();
                break;
            case 1:
        		owner.updateCustomEqualizer();
        		EqualizerToggleLogger.setBand(3, progress);
            	Equalizer selectedEq3 = owner.selectedEqualizer;
            	if (selectedEq3 != null) {
            		selectedEq3.setEq4(progress);
            	}

            	owner.vibrate();
                break;
        }	
	}
}
