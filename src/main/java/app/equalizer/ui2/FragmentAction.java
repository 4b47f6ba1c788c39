/*
 * Runs one of three fragment actions, chosen by kind, when invoked as a no-argument Kotlin
 * function. Kind 0 pops the parent fragment manager's back stack, and 1 dispatches SimpleAction to
 * the main view model. Any other value dispatches a PlaylistPlaying built from the fragment's
 * selected items. invoke always returns Unit.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import state.PlaylistPlaying;
import state.SimpleAction;

public final class FragmentAction extends Lambda implements Function0 {
  public final SongPlayingFragment fragment;

  public FragmentAction(SongPlayingFragment fragment, int i) {
    super(0);
    this.kind = i;
    this.fragment = fragment;
  }

  public final int kind;

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
      case 1:
      default:
        invokeAction();
        return Unit.INSTANCE;
    }
  }

  public final void invokeAction() {
    switch (kind) {
      case 0:
        {
          fragment.getParentFragmentManager().popBackStack();
          return;
        }

      case 1:
        {
          int opt = SongPlayingFragment.DEFAULT_THEME_INDEX;
          fragment.getMainViewModel().dispatch(SimpleAction.INSTANCE);
          return;
        }
      default:
        {
          int opt = SongPlayingFragment.DEFAULT_THEME_INDEX;
          fragment.getMainViewModel().dispatch(new PlaylistPlaying(fragment.selectedItems));
        }
    }
  }
}
