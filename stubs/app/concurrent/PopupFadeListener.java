// Stand-in for AppCompat's action-mode fade-in listener (R8 name): shows the action-mode view
// when the fade starts and leaves it at full alpha, with no running fade, when it ends.
package app.concurrent;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class PopupFadeListener extends ViewPropertyAnimatorListenerAdapter {
    private final ViewHost host;

    public PopupFadeListener(DeferredTask task, int kind) {
        this.host = task.host;
    }

    @Override
    public void onAnimationStart(View view) {
        host.actionModeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        host.actionModeView.setAlpha(1f);
        host.fadeAnimation.setListener(null);
        host.fadeAnimation = null;
    }
}
