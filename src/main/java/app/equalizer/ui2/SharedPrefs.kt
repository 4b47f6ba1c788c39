/*
 * Points the LanguageRepository object at the app's private preferences file on every call, then
 * returns that same object.
 */
package app.equalizer.ui2

import android.content.Context
import app.settings.LanguageRepository

/** The language settings, backed by the app's "Setting Shared Preferences" file. */
fun Context.getSharedPrefs(): LanguageRepository {
    LanguageRepository.sharedPreferences =
        getSharedPreferences("Setting Shared Preferences", Context.MODE_PRIVATE)
    return LanguageRepository
}
