/*
 * Registers, at construction, a StateCallback of kind 3 that runs when the activity's context
 * becomes available.
 */
package app.callbacks;

import app.base.BaseActivity;
import app.concurrent.StateCallback;

/**
 * Hilt's base of the Dropbox screen: once the context is there, StateCallback kind 3 injects it
 * through its component (DropboxActivityInjector), once.
 */
public abstract class BaseDropboxActivity extends BaseActivity {
    public boolean resumeHandled = false;

    public BaseDropboxActivity() {
        // The listener must be added in the constructor, because context-available listeners are
        // dispatched at the start of onCreate.
        addOnContextAvailableListener(new StateCallback(this, 3));
    }
}
