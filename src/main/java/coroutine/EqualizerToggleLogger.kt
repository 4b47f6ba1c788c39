/*
 * Process-wide audio effect engine. attach builds an Equalizer, a BassBoost and a Virtualizer on
 * the player's session and restores the stored power state. After that, the setters adjust these
 * shared fields, and setPower switches the effects and saves the flag. Calls made before attach,
 * or on an effect the device refused, meet a null and do nothing, and failures from the effects
 * are logged, not thrown. The object also carries small Hilt entry-point, precondition, logging
 * and seek-bar tint helpers that share none of this state.
 */
package coroutine

import android.content.Context
import android.content.SharedPreferences
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.util.Log
import androidx.core.content.edit
import audio.equalizer.PresetEntry

/** The equalizer engine's static side: the built-in presets and the effects on the player's session. */
object EqualizerToggleLogger {

    /** Hilt's EntryPoints.get: the component seen as the entry point (ViewModelFactory's view models). */
    @JvmStatic
    fun get(entryPoint: Class<*>, component: Any): Any = dagger.hilt.EntryPoints.get(component, entryPoint)

    /** Preconditions.checkNotNull with a message: a null [value] fails as an illegal argument (app/database/WifiTransferBinding's session). */
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) throw IllegalArgumentException(message)
    }

    /** Preconditions.checkState: a false [expression] fails as an illegal state (app/settings/ScreenEngagementTracker). */
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    /** Hilt's EntryPoints.get as BaseHiltActivity calls it: the activity's component seen as the entry point. */
    @JvmStatic
    fun getEntryPoint(entryPoint: Class<*>, component: Any): Any = dagger.hilt.EntryPoints.get(component, entryPoint)

    /** The built-in presets in PresetEntry's order, Custom first. */
    @JvmStatic
    fun getPresets(): List<PresetEntry> = PresetEntry.values().asList()

    /** The effects on the player's audio session; null until attach(), and after the service releases them. */
    @JvmField
    var equalizer: Equalizer? = null

    @JvmField
    var bassBoost: BassBoost? = null

    @JvmField
    var virtualizer: Virtualizer? = null

    /** The engine's stored settings; "eqswitch" holds the power state. Null until attach(). */
    @JvmField
    var preferences: SharedPreferences? = null

    /**
     * The session that the current effects belong to. It starts at 0 and counts as a match only
     * once equalizer exists.
     */
    private var attachedSession = 0

    /**
     * Creates the three effects on the given session and applies the stored power state. An effect
     * the device refuses stays null, and every call on it is skipped.
     */
    @JvmStatic
    fun attach(context: Context, audioSessionId: Int) {
        // Preferences and the effects switch are refreshed on every attach, including calls that
        // take the early return below.
        preferences = context.applicationContext.getSharedPreferences("equalizer", Context.MODE_PRIVATE)
        effectsSwitch = app.settings.AppPreferences(context.applicationContext)
        // Each prepared song attaches again (PreparedListener): effects already on the session keep their levels.
        if (equalizer != null && audioSessionId == attachedSession) return
        // If the equalizer failed to build, the next attach on the same session builds all three
        // again, because the early return needs a non-null equalizer.
        attachedSession = audioSessionId
        equalizer = create("Equalizer") { Equalizer(0, audioSessionId) }
        bassBoost = create("BassBoost") { BassBoost(0, audioSessionId) }
        virtualizer = create("Virtualizer") { Virtualizer(0, audioSessionId) }
        // A missing flag counts as on. setPower then writes the flag back and applies the effects
        // switch.
        if (preferences?.getBoolean("eqswitch", true) != false) setPowerOn() else setPowerOff()
    }

    /**
     * Any RuntimeException from an effect's constructor is logged with the effect's name and
     * turned into null, so one refused effect does not stop the others.
     */
    private fun <T> create(name: String, block: () -> T): T? = try {
        block()
    } catch (e: RuntimeException) {
        Log.e("EqualizerToggleLogger", "cannot create $name: ${e.message}")
        null
    }

    /** level runs from 0 to 100 (50 is flat), as in BandLevels, spread over the band's range. */
    @JvmStatic
    fun setBand(band: Int, level: Int) {
        val eq = equalizer ?: return
        try {
            // Bands at or past the device's band count are ignored without a log.
            if (band >= eq.numberOfBands) return
            val range = eq.bandLevelRange
            // Example: for a range of -1500 to 1500 mB, level 50 gives -1500 + 3000*50/100 = 0 and
            // level 75 gives 750. Level 130 is clamped to 100 and gives 1500. Multiplying before
            // dividing leaves the integer truncation to the last step.
            val millibels = range[0] + (range[1] - range[0]) * level.coerceIn(0, 100) / 100
            eq.setBandLevel(band.toShort(), millibels.toShort())
        } catch (e: RuntimeException) {
            Log.e("EqualizerToggleLogger", "cannot set band $band: ${e.message}")
        }
    }

    /** strength runs from 0 to 1000, as in BandLevels. */
    @JvmStatic
    fun setBass(strength: Int) {
        try {
            // Out-of-range strengths are clamped, so 1500 becomes 1000 and -20 becomes 0. With no
            // bass boost the call does nothing.
            bassBoost?.setStrength(strength.coerceIn(0, 1000).toShort())
        } catch (e: RuntimeException) {
            Log.e("EqualizerToggleLogger", "cannot set bass: ${e.message}")
        }
    }

    /** strength runs from 0 to 1000, as in BandLevels. */
    @JvmStatic
    fun setVirtualizer(strength: Int) {
        try {
            // Clamps the same way as setBass, and a null virtualizer skips the call.
            virtualizer?.setStrength(strength.coerceIn(0, 1000).toShort())
        } catch (e: RuntimeException) {
            Log.e("EqualizerToggleLogger", "cannot set virtualizer: ${e.message}")
        }
    }

    /** The names the now-playing screen applies a song's preset with (setBand, setBass, setVirtualizer). */
    @JvmStatic
    fun setBandLevel(band: Int, level: Int) = setBand(band, level)

    @JvmStatic
    fun setBassLevel(strength: Int) = setBass(strength)

    @JvmStatic
    fun setVirtualizerLevel(strength: Int) = setVirtualizer(strength)

    /** The editing sheet's slider names (EqualizerSliderListener) for setBass and setVirtualizer. */
    @JvmStatic
    fun saveBassLevel(strength: Int) = setBass(strength)

    @JvmStatic
    fun saveVirtualizerLevel(strength: Int) = setVirtualizer(strength)

    /** Logs the bass strength a preset carries over to the stored equalizer. */
    @JvmStatic
    fun logBass(strength: Int) {
        Log.d("EqualizerToggleLogger", "bass $strength")
    }

    /** Logs a theme value the main screen receives outside its theme pass. */
    @JvmStatic
    fun logChange(context: Context, theme: Int) {
        Log.d("EqualizerToggleLogger", "theme $theme")
    }

    /** Logs the virtualizer strength a preset carries over to the stored equalizer. */
    @JvmStatic
    fun logVirtualizer(strength: Int) {
        Log.d("EqualizerToggleLogger", "virtualizer $strength")
    }

    /**
     * Tints a seek bar for a theme: 7 (full white) dark, 9 purple, 11 blue; other themes keep the
     * bar's own drawables.
     */
    @JvmStatic
    fun applySeekBarTheme(seekBar: android.widget.SeekBar, theme: Int) {
        // Themes other than 7, 9 and 11 return before touching the bar, so a tint set by an
        // earlier call stays.
        val color = when (theme) {
            7 -> 0xFF1D1E20.toInt()
            9 -> 0xFF8960FF.toInt()
            11 -> 0xFF10A1DB.toInt()
            else -> return
        }
        val tint = android.content.res.ColorStateList.valueOf(color)
        // The same color goes to both the progress track and the thumb.
        seekBar.progressTintList = tint
        seekBar.thumbTintList = tint
    }

    /** The live state of the effects; without them, the stored "eqswitch" flag (on by default). */
    @JvmStatic
    fun isPowerOn(): Boolean =
        equalizer?.enabled ?: preferences?.getBoolean("eqswitch", true) ?: true

    @JvmStatic
    fun setPowerOn() = setPower(true)

    @JvmStatic
    fun setPowerOff() = setPower(false)

    /** The theme collector's names for setPowerOn / setPowerOff. */
    @JvmStatic
    fun onTurnOn() = setPowerOn()

    @JvmStatic
    fun onTurnOff() = setPowerOff()

    /** The Effects tab's switch (AppPreferences.isPowerOn); while it is off, bass boost and virtualizer stay disabled. */
    private var effectsSwitch: app.settings.AppPreferences? = null

    /** The Effects tab's switch was stored: bass boost and virtualizer follow it and the power state. */
    @JvmStatic
    fun applyEffectsSwitch() = setPower(isPowerOn())

    private fun setPower(on: Boolean) {
        // Example: on true with the effects switch off enables only the equalizer. On false
        // disables all three, whatever the switch says. A missing switch counts as on.
        for (effect in listOf(equalizer, bassBoost, virtualizer)) {
            try {
                // Identity, not equality, singles out the equalizer. Each effect has its own try,
                // so one failure does not skip the rest.
                effect?.enabled = on && (effect === equalizer || effectsSwitch?.isPowerOn() != false)
            } catch (e: RuntimeException) {
                Log.e("EqualizerToggleLogger", "cannot switch effect: ${e.message}")
            }
        }
        // Only the master flag is stored. edit applies it asynchronously, and without preferences
        // nothing is saved.
        preferences?.edit { putBoolean("eqswitch", on) }
    }

    /** The Mobile Ads SDK's error for a caught throwable (app/ads4/ErrorInfo): an internal error, code 0. */
    @JvmStatic
    fun errorFor(throwable: Throwable): adclient.ConfirmDialog = adclient.ConfirmDialog(0, "Internal error.")
}
