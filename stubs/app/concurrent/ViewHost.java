// Stand-in for AppCompat's AppCompatDelegateImpl (R8 name; its fields are private in appcompat):
// only the panel-refresh and action-mode popup state that app/concurrent/DeferredTask reads.
package app.concurrent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class ViewHost extends LocaleManager {
    public int pendingPanelFlags;
    public boolean panelRefreshPosted;
    public PopupWindow actionPopup;
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public boolean subDecorInstalled;
    public ViewGroup subDecor;
    public android.content.Context context;

    /**
     * Does nothing in this stub; appcompat's delegate rebuilds the feature's panel menu here.
     */
    public void refreshPanel(int featureId) {
    }

    /** The window's callback (MultiWrapper's menu callback reports a sub-menu to it). */
    public android.view.Window.Callback windowCallback;

    public android.view.Window.Callback getWindowCallback() {
        return windowCallback;
    }

    /** Closes the action menu; this stand-in has no decor holding one. */
    public void closeMenu(Object menu) {
    }
}
