/*
 * Carries the suspended state of SongPickerFragment.renderState. Resuming it saves the incoming
 * result, flags label, and calls renderState again with itself.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public AppCompatTextView textView;
    public Object result;
    public int label;
    public final SongPickerFragment owner;

    public StateContinuation(SongPickerFragment songPickerFragment, Continuation continuation) {
        super(continuation);
        this.owner = songPickerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits. For example, label 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        int i = SongPickerFragment.INIT_FLAG;
        return this.owner.renderState(this);
    }
}
