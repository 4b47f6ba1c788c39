/*
 * Reacts to a slider in the equalizer binding: kind 0 shows the value in rightValueText and any
 * other kind in leftValueText. Touch start and stop are only logged under the "CheckLog" tag.
 */
package app.equalizer.ui2;

import android.util.Log;

import app.binding.EqualizerBinding2;
import format.FloatUtils;
import slider.SliderChangeListener;

public final class SeekBarLogListener implements SliderChangeListener {
    public final EqualizerBinding2 owner;

    public final int kind;

    public SeekBarLogListener(EqualizerBinding2 owner, int kind) {
    	this.kind = kind;
        this.owner = owner;
    }

	@Override
	public final void onStopTrackingTouch() {
        // Both branches log the same message, so kind has no effect on the touch callbacks.
        switch (kind){
            default:
                Log.d("CheckLog","onStopTrackingTouch");
                break;
            case 0:
                Log.d("CheckLog","onStopTrackingTouch");
                break;
        }
	}

	@Override
	public final void onStartTrackingTouch() {
        switch (kind){
            default:
                Log.d("CheckLog","onStartTrackingTouch");
                break;
            case 0:
                Log.d("CheckLog","onStartTrackingTouch");
                break;
        }
	}

	@Override
	public final void onProgressChanged(float progress) {
        switch (kind){
            default:
                // The text is FloatUtils.format of the raw progress followed by a percent sign;
                // the value is not rescaled first.
                owner.leftValueText.setText(FloatUtils.format(progress)+"%");
                break;
            case 0:
                owner.rightValueText.setText(FloatUtils.format(progress)+"%");
                break;
        }

	}
}
