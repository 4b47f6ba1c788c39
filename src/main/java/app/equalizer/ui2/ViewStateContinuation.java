/*
 * Continuation for PlaylistHostFragment.bindViewState: each resumption stores the result, sets the
 * top bit of labelBits and calls bindViewState with itself.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewStateContinuation extends ContinuationImpl {
    public AppCompatTextView textView;
    public final PlaylistHostFragment owner;
    public Object result;
    public int labelBits;

    public ViewStateContinuation(PlaylistHostFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        this.result = rawResult;
        // The OR leaves the lower bits of labelBits as they were and sets only the top bit.
        labelBits |= 0x80000000;
        int marker = PlaylistHostFragment.classInitMarker;
        return owner.bindViewState(this);
    }
}
