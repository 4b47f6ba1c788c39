/*
 * Holds the suspended state of EqualizerFragment.load so that load can pause and be resumed. On
 * resume, invokeSuspend stores the incoming result in result, flags label, and calls owner.load
 * again with this object.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.EqualizerBinding2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public EqualizerFragment fragment;
    public EqualizerBinding2 binding;
    public EqualizerBinding2 secondBinding;
    public AppCompatTextView textView;
    public Object result;
    public int label;
    public final EqualizerFragment owner;

    public LoadContinuation(EqualizerFragment equalizerFragment, Continuation continuation) {
        super(continuation);
        this.owner = equalizerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits. For example, label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        int i = EqualizerFragment.INIT_FLAG;
        return this.owner.load(this);
    }
}
