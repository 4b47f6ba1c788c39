package app.settings

import android.content.SharedPreferences
import com.elmeza.volume.booter.equalizer.data.model.entity.Language
import java.util.Locale

/**
 * The first entry in listLanguage is the default; keep English at index 0.
 */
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
     * Must be assigned before getSavedLanguage is called, or the lateinit access throws.
     */
    lateinit var sharedPreferences: SharedPreferences

    val defaultLanguage = listLanguage[0]

    /** The saved language; setting it stores its code under "LANGUAGE". */
    var language: Language
        get() = getSavedLanguage()
        set(value) {
            sharedPreferences.edit().putString("LANGUAGE", value.code).apply()
        }

    fun getSavedLanguage(): Language {
        val preferences = sharedPreferences
        // With nothing saved, the device locale code is used, e.g. "vi" selects Tiếng Việt.
        val currentLanguage = preferences.getString("LANGUAGE", Locale.getDefault().language)
        return try {
            listLanguage.first { it.code == currentLanguage }
        } catch (exception: Exception) {
            // An unsupported code is replaced with the default, so later reads match directly.
            sharedPreferences.edit().putString("LANGUAGE", defaultLanguage.code).apply()
            defaultLanguage
        }
    }
}
