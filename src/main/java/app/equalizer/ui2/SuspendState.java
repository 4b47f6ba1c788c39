/*
 * Continuation that lets SongListFragment.updateText suspend and resume: it keeps the resumed
 * value, the state label and a text view across the suspension, and re-enters updateText with
 * itself.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
  public Object result;

  public int state;

  public AppCompatTextView textView;

  public final SongListFragment owner;

  public SuspendState(SongListFragment fragment, Continuation completion) {
    super(completion);
    owner = fragment;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Marks the state as resumed before re-entering the suspend function.
    state |= Integer.MIN_VALUE;
    int flag = SongListFragment.DEFAULT_INDEX;
    return owner.updateText(this);
  }
}
