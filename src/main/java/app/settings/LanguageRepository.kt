/*
 * Holds a fixed list of languages and saves the chosen one's code under "LANGUAGE".
 * sharedPreferences must be assigned before any read or write.
 */
package app.settings

import android.content.SharedPreferences
import com.elmeza.volume.booter.equalizer.data.model.entity.Language
import java.util.Locale

object LanguageRepository {
    val listLanguage = arrayListOf(
        Language("English", "en"),
        Language("Tiếng Việt", "vi"),
        Language("French", "fr"),
        Language("German", "de"),
        Language("Russian", "ru"),
        Language("Spanish", "es"),
        Language("Portuguese", "pt"),
        Language("Indonesia", "in"),

    )

    /**
     * If this is read before it is assigned, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    val defaultLanguage = listLanguage[0]

    /** sharedPreferences as MediaLoaderFactory.getInstance reads and sets it: null until it is set. */
    var preferences: SharedPreferences?
        get() = if (::sharedPreferences.isInitialized) sharedPreferences else null
        set(value) {
            // A null assignment is ignored, and the current preferences stay in place.
            if (value != null) sharedPreferences = value
        }

    /** The repository itself, as MediaLoaderFactory.getInstance hands it out. */
    val instance: LanguageRepository
        get() = this

    /** The saved language; setting it stores its code under "LANGUAGE". */
    var language: Language
        get() = getSavedLanguage()
        set(value) {
            sharedPreferences.edit().putString("LANGUAGE", value.code).apply()
        }

    fun getSavedLanguage(): Language {
        val preferences = sharedPreferences
        val currentLanguage = preferences.getString("LANGUAGE", Locale.getDefault().language)
        // first throws when no code matches, for example with nothing saved and a device locale of
        // "ja". The catch then saves "en" and returns English.
        return try {
            listLanguage.first { it.code == currentLanguage }
        } catch (exception: Exception) {
            sharedPreferences.edit().putString("LANGUAGE", defaultLanguage.code).apply()
            defaultLanguage
        }
    }
}
