/*
 * Continuation for SongPickerFragment.refreshPlaylists, with textView carrying state between
 * suspensions. Each resume stores the value in result, sets the top bit of label and calls
 * refreshPlaylists with this object.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuationC extends ContinuationImpl {
    public AppCompatTextView textView;
    public Object result;
    public int label;

    public final SongPickerFragment owner;
    public ProfileContinuationC(SongPickerFragment owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return owner.refreshPlaylists(this);
    }
}
