/*
 * Runs deferred work for a ViewHost, with kind choosing the job. Kind 0 refreshes the panels whose
 * bits are set in the host's pending flags and then resets them. Any other kind shows the
 * action-mode popup and brings its view in, fading it when the host's sub-decor is installed and
 * laid out.
 */
package app.concurrent;

import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import androidx.core.view.ViewPropertyAnimatorCompat;

public final class DeferredTask implements Runnable
{
  public final int kind;
  public final ViewHost host;
  
  public DeferredTask(ViewHost paramViewHost, int paramInt)
  {
    this.kind = paramInt;
    this.host = paramViewHost;
  }
  
  @Override
  public final void run()
  {
    // Starts as 1, meaning fade in, and is cleared when any of the three sub-decor checks fails.
    int i = 1;
    Object localObject;
    switch (this.kind)
    {
    case 0: 
      localObject = this.host;
      if ((((ViewHost)localObject).pendingPanelFlags & 0x1) != 0) {
        ((ViewHost)localObject).refreshPanel(0);
      }
      localObject = this.host;
      if ((((ViewHost)localObject).pendingPanelFlags & 0x1000) != 0) {
        ((ViewHost)localObject).refreshPanel(108);
      }
      // Both bit checks read the flags before they are reset here, so 0x1001 pending calls
      // refreshPanel with 0 and then with 108.
      localObject = this.host;
      ((ViewHost)localObject).panelRefreshPosted = false;
      ((ViewHost)localObject).pendingPanelFlags = 0;
      return;
    default: 
      this.host.actionPopup.showAtLocation(this.host.actionModeView, 55, 0, 0);
      // A fade still running from an earlier show is cancelled before a new one starts.
      localObject = this.host.fadeAnimation;
      if (localObject != null) {
        ((ViewPropertyAnimatorCompat)localObject).cancel();
      }
      ViewGroup localViewGroup;
      if ((!this.host.subDecorInstalled) || ((localViewGroup = this.host.subDecor) == null) || (!ViewCompat.isLaidOut(localViewGroup))) {
        i = 0;
      }
      if (i != 0)
      {
        this.host.actionModeView.setAlpha(0.0F);
        localObject = ViewCompat.animate(this.host.actionModeView);
        ((ViewPropertyAnimatorCompat)localObject).alpha(1.0F);
        this.host.fadeAnimation = ((ViewPropertyAnimatorCompat)localObject);
        ((ViewPropertyAnimatorCompat)localObject).setListener(new PopupFadeListener(this, 0));
        return;
      }
      this.host.actionModeView.setAlpha(1.0F);
      this.host.actionModeView.setVisibility(0);
      return;
    }
  }
}
