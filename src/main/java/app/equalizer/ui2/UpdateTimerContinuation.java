/*
 * Holds the resume state for SleepTimerFragment.updateTimerText, and on resume it stores the
 * value, flags the label and re-enters that method through owner2.
 */
package app.equalizer.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateTimerContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class; only owner2 is read on resume.
     */
    public SleepTimerFragment owner;

    public Object result;

    public int label;

    public final SleepTimerFragment owner2;

    public UpdateTimerContinuation(SleepTimerFragment sleepTimerFragment, Continuation continuation) {
        super(continuation);
        this.owner2 = sleepTimerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes 0L and this continuation, so the call resumes with the state kept here.
        return this.owner2.updateTimerText(0L, this);
    }
}
