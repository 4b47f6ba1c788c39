/*
 * Runs setup work for a ThemeDialog once its context becomes available, with kind choosing the
 * step. The steps are locale-manager setup with state restore, one of two injection calls, or a
 * one-time generated-component lookup. Each case casts the owner to the subclass it expects, so
 * kind and owner type must match or the callback throws ClassCastException.
 */
package app.concurrent;

import android.content.Context;

import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity;

import app.callbacks.BaseDropboxActivity;
import dropbox.DropboxActivityInjector;
import dropbox.HiltDropboxActivity;
import app.base.BaseHiltActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class StateCallback implements OnContextAvailableListener
{
  public final int kind;
  public final ThemeDialog owner;
  
  public StateCallback(ThemeDialog paramThemeDialog, int paramInt)
  {
    this.kind = paramInt;
    this.owner = paramThemeDialog;
  }
  
  @Override
  public final void onContextAvailable(Context paramContext)
  {
    int i = this.kind;
    ThemeDialog localThemeDialog = this.owner;
    switch (i)
    {
    case 0: 
      LocaleManager localLocaleManager = localThemeDialog.getLocaleManager();
      localLocaleManager.setUp();
      // setUp runs before restoreState, which gets the bundle saved under "androidx:appcompat";
      // consuming it makes a later lookup of that key return null.
      localLocaleManager.restoreState(localThemeDialog.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
      return;
    case 1: 
      ((BaseHiltActivity)localThemeDialog).injectOnce();
      return;
    case 2: 
      ((HiltDropboxActivity)localThemeDialog).inject();
      return;
    case 3: 
      BaseDropboxActivity localBaseDropboxActivity = (BaseDropboxActivity)localThemeDialog;
      // resumeHandled limits case 3 to a single run per activity, even if the context becomes
      // available again.
      if (!localBaseDropboxActivity.resumeHandled)
      {
        localBaseDropboxActivity.resumeHandled = true;
        DropboxActivityInjector localInjector = (DropboxActivityInjector)localBaseDropboxActivity.generatedComponent();
        DropboxActivity localDropboxActivity = (DropboxActivity)localBaseDropboxActivity;
        localInjector.getClass();
      }
      return;
    default: 
      ((HiltDropboxActivity)localThemeDialog).inject();
      return;
    }
  }
}
