/*
 * Continuation for EqualizerFragment.setGradientBlackTheme: its binding and text view fields carry
 * its state between suspensions, and each resume re-enters that method with this object.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.EqualizerBinding2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuationB extends ContinuationImpl {
	public EqualizerBinding2 binding;
	public AppCompatTextView titleView;
	public AppCompatTextView subtitleView;
    public Object input;
    public Object result;
    public int label;
    public final EqualizerFragment owner;
    public LoadStateContinuationB(EqualizerFragment owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // The resumed value goes into input, and the top bit of label is set while its lower bits
        // are kept.
        this.input = input;
        this.label |= 0x80000000;

		return owner.setGradientBlackTheme(this);
    }
}
