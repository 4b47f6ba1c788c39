/*
 * Holds the resume state for SleepTimerFragment.setRemainingText, and on resume it records the
 * value, flags the label and re-enters that method with itself as continuation.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressBindingContinuation extends ContinuationImpl {
    /**
     * Holds a text view across a suspension; this class only stores it and never sets it.
     */
    public AppCompatTextView progressView;

    public Object result;

    /**
     * The suspension step; invokeSuspend sets its sign bit on each resume.
     */
    public int label;

    public final SleepTimerFragment owner;

    public ProgressBindingContinuation(SleepTimerFragment sleepTimerFragment, Continuation continuation) {
        super(continuation);
        this.owner = sleepTimerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        int defaultOption = SleepTimerFragment.DEFAULT_OPTION;
        return owner.setRemainingText(null, 0, this);
    }
}
