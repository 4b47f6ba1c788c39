package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import continuation.Continuation;
import suspending.ContinuationBase;

/**
 * Continuation for refreshPlaylists; stores the resumed result and re-enters that method.
 */
public final class ProfileContinuationC extends ContinuationBase {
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
        // The sign bit marks this call as a resumption of refreshPlaylists.
        this.label |= Integer.MIN_VALUE;

        return owner.refreshPlaylists(this);
    }
}
