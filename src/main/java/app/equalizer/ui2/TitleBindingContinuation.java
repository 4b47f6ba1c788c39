/*
 * Holds the resume state for AlbumsFragment.bindTitle, and on resume it records the value, flags
 * the label and calls bindTitle again with itself as continuation.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TitleBindingContinuation extends ContinuationImpl {
    /**
     * Holds a text view across a suspension; this class only stores it and never sets it.
     */
    public AppCompatTextView titleView;

    public Object result;

    /**
     * The suspension step; invokeSuspend sets its sign bit on each resume.
     */
    public int label;

    public final AlbumsFragment owner;

    public TitleBindingContinuation(AlbumsFragment albumsFragment, Continuation continuation) {
        super(continuation);
        this.owner = albumsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        int defaultPosition = AlbumsFragment.DEFAULT_POSITION;
        return owner.bindTitle(this);
    }
}
