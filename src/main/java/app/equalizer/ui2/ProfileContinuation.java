/*
 * Continuation for SongPickerFragment.loadPage. When resumed, it stores the value in result, sets
 * the top bit of label and calls loadPage again with the same owner, the argument 0 and this
 * object.
 */
package app.equalizer.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SongPickerFragment owner;
    public ProfileContinuation(SongPickerFragment owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return SongPickerFragment.loadPage(owner, 0, this);
    }
}
