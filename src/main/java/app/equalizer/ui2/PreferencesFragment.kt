/*
 * A settings base class that holds an injected preferences object.
 */
package app.equalizer.ui2

import app.settings.AppPreferences

/**
 * The settings screen's Hilt base (HiltFragment injects [preferences] from the app's component):
 * SettingFragment, the screen MainActivity's settings icon opens.
 */
abstract class PreferencesFragment : HiltFragment() {
    /**
     * Null until injection runs, so any read before then sees null.
     */
    @JvmField var preferences: AppPreferences? = null
}
