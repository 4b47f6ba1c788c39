// Stand-in for AppCompat's AppCompatActivity under its R8 name: the real AppCompatActivity, whose
// delegate StateCallback kind 0 reads as getLocaleManager().
package app.concurrent;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ThemeDialog extends AppCompatActivity {
    public LocaleManager getLocaleManager() {
        return new LocaleManager(getDelegate());
    }
}
