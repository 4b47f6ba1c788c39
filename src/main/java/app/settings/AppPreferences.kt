/*
 * Stores app settings in one private SharedPreferences file, with typed getters and setters for
 * speaker switches, 3D sound, the effects power switch, video sort order, the equalizer name, the
 * playing flag, the sleep timer and shuffle state. Each getter reads a fixed key with a default,
 * so a key that was never written gives that default. Enums are stored by name and parsed back; if
 * the stored text is not a known constant, the getter returns NONE or OFF. Some methods are
 * aliases over one key: the speaker entry M3D, is3DSoundEnabled/set3DSound and
 * isSound3DOn/setSound3DOn all use "M3D", and the repeat-mode methods use the video sort key.
 */
package app.settings

import android.content.Context
import androidx.core.content.edit
import app.audio.SpeakerPosition
import app.player.ShuffleState
import app.player.VideoSortType

/**
 * Quản lý SharePreference của ứng dụng, truy cập cài đặt ứng dụng
 * tại đây.
 *
 */

class AppPreferences(context: Context) {
    /**
     * The file name is fixed, so every AppPreferences instance reads and writes the same named
     * file.
     */
    val preferences =
        context.getSharedPreferences("com.fatherofapps.androidbase", Context.MODE_PRIVATE)

    /**
     * Each position's key is its own name. The six channel positions default to enabled and M3D
     * and M8D default to disabled. Any other position returns false without a read.
     */
    fun getSpeakerEnabled(speaker: SpeakerPosition):Boolean {
        return when(speaker) {
            SpeakerPosition.FR->{
                preferences.getBoolean("FR", true)
            }
            SpeakerPosition.FC->{
                preferences.getBoolean("FC", true)
            }
            SpeakerPosition.FL->{
                preferences.getBoolean("FL", true)
            }
            SpeakerPosition.BR->{
                preferences.getBoolean("BR", true)
            }
            SpeakerPosition.BC->{
                preferences.getBoolean("BC", true)
            }
            SpeakerPosition.BL->{
                preferences.getBoolean("BL", true)
            }
            // This is the same key that is3DSoundEnabled and set3DSound use, so a change through
            // either path shows up in the other.
            SpeakerPosition.M3D->{
                preferences.getBoolean("M3D", false)
            }
            SpeakerPosition.M8D->{
                preferences.getBoolean("M8D", false)
            }
            else -> false
        }
    }

    /**
     * Uses the same key mapping as getSpeakerEnabled. A position outside the eight listed stores
     * nothing. Each call opens its own editor for one value.
     */
    fun setSpeakerEnabled(speaker: SpeakerPosition, value: Boolean) {
        when(speaker) {
            SpeakerPosition.FR->{
                preferences.edit().putBoolean("FR", value).apply()
            }
            SpeakerPosition.FC->{
                preferences.edit().putBoolean("FC", value).apply()
            }
            SpeakerPosition.FL->{
                preferences.edit().putBoolean("FL", value).apply()
            }
            SpeakerPosition.BR->{
                preferences.edit().putBoolean("BR", value).apply()
            }
            SpeakerPosition.BC->{
                preferences.edit().putBoolean("BC", value).apply()
            }
            SpeakerPosition.BL->{
                preferences.edit().putBoolean("BL", value).apply()
            }
            SpeakerPosition.M3D->{
                preferences.edit().putBoolean("M3D", value).apply()
            }
            SpeakerPosition.M8D->{
                preferences.edit().putBoolean("M8D", value).apply()
            }
            else->{}
        }
    }
    fun getTimeOn3DSound(): Long{
        return preferences.getLong("timeOn3DSound",0L)
    }
    fun is3DSoundEnabled(): Boolean{
        return preferences.getBoolean("M3D",false)
    }
    /** The 3D switch's names (SwitchCheckedListener) for the file, [is3DSoundEnabled] and [set3DSound]. */
    val sharedPreferences get() = preferences
    fun isSound3DOn() = is3DSoundEnabled()
    fun setSound3DOn(value: Boolean) = set3DSound(value)

    fun set3DSound(value: Boolean){
        preferences.edit {
            putBoolean("M3D",value)
        }
    }
    /** The Effects tab's on/off switch (bass boost, virtualizer, loudness); on until it is switched off. */
    fun isPowerOn(): Boolean = preferences.getBoolean("isPowerOn", true)

    fun setPowerOn(value: Boolean) {
        preferences.edit { putBoolean("isPowerOn", value) }
    }
    /**
     * valueOf throws for text that is not a VideoSortType constant, and the catch turns that into
     * NONE.
     */
    fun getVideoSortType(): VideoSortType {
        try {
            return VideoSortType.valueOf(preferences.getString("VIDEO_SORT_BY_TYPE_DEFAULT","NONE")!!)
        }catch (e: Exception) {
            return VideoSortType.NONE
        }
    }

    /**
     * Lưu kiểu sắp xếp video mặc định vào SharedPreferences.
     */
    fun setVideoSortType(repeatMode: VideoSortType) {
        preferences.edit {
            putString("VIDEO_SORT_BY_TYPE_DEFAULT", repeatMode.name)
        }
    }
    /**
     * The repeat mode is the value stored by setVideoSortType (VideoSortType is the repeat enum),
     * which the player service reads when a song ends.
     */
    fun getRepeatMode(): VideoSortType = getVideoSortType()

    /**
     * Writes the same key as setVideoSortType, so changing the repeat mode also changes the saved
     * sort type.
     */
    fun setRepeatMode(repeatMode: VideoSortType) = setVideoSortType(repeatMode)

    /**
     * Returns an empty string when no equalizer name has been saved.
     */
    fun getCurrentEqualizer(): String{
        return preferences.getString("CURRENT_EQUALIZER", "")?: ""
    }
    fun setCurrentEqualizer(name: String) {
        preferences.edit {
            putString("CURRENT_EQUALIZER", name)
        }
    }
    fun isPlayingSong() :Boolean {
        return preferences.getBoolean("CURRENT_PLAY_SONG",false)
    }
    fun setPlayingSong(value: Boolean) {
        preferences.edit {
            putBoolean("CURRENT_PLAY_SONG", value)
        }
    }
    /**
     * time is compared with wall-clock milliseconds, and any moment at or before now is stored as
     * -1. For example, with now at 10,000, a time of 9,000 stores -1 and a time of 15,000 stores
     * 15,000.
     */
    fun setSleepTimer(time: Long) {
        var timeSleep = time
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis >= timeSleep) {
            timeSleep = -1
        }
        preferences.edit {
            putLong("TIMER_SLEEP", timeSleep)
        }

    }
    fun getShuffleState(): ShuffleState {
        try {
            return ShuffleState.valueOf(
                preferences.getString(
                    "MUSIC_SHUFFLE_STATE",
                    "OFF"
                )!!
            )
        }catch (e: Exception) {
            return ShuffleState.OFF
        }
    }
}
