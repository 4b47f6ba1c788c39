/*
 * Continuation for SongListFragment.bindState: resuming it records the result, sets the top bit of
 * labelBits and calls bindState again, passing itself.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation2 extends ContinuationImpl {
    /**
     * This class only declares the field; it neither sets nor reads it.
     */
    public AppCompatTextView textView;
    public final SongListFragment owner;
    public Object result;
    public int labelBits;

    public StateContinuation2(SongListFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        this.result = rawResult;
        labelBits |= 0x80000000;
        int marker = SongListFragment.classInitMarker;
        return owner.bindState(this);
    }
}
