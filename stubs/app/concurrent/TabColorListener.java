// Stand-in for appcompat's ToolbarActionBar as ads/wrapper/AdapterWrapper.java reads it: the window
// callback its toolbar menu clicks go to.
package app.concurrent;

import android.view.Window;

public class TabColorListener {
    public Window.Callback windowCallback;
}
