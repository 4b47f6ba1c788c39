/*
 * Continuation that, when resumed, stores the result, sets the top bit of labelBits and re-enters
 * SongListFragment.handleIntValue with itself.
 */
package app.equalizer.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SongListValueContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final SongListFragment owner;

    public SongListValueContinuation(SongListFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        this.result = rawResult;
        labelBits |= 0x80000000;
        // Re-entry always passes 0 as the int argument.
        return SongListFragment.handleIntValue(owner, 0, this);
    }
}
