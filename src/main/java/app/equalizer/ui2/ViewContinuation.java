/*
 * Continuation for LoadStateOwner.loadState, with textView carrying state between suspensions.
 * Each resume stores the value in result, sets the top bit of label and calls loadState again with
 * this object.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ViewContinuation extends ContinuationImpl {
    public AppCompatTextView textView;
    public Object result;
    public int label;

    public final LoadStateOwner owner;
    public ViewContinuation(LoadStateOwner owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return owner.loadState(this);
    }
}
