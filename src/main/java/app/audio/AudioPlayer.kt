package app.audio

import app.settings.AppPreferences

/**
 * The effects player's speaker switches: each speaker and the 3D and 8D modes are stored in the
 * preferences (FL..BC, M3D, M8D), which the speaker screens read back.
 */
class AudioPlayer(private val preferences: AppPreferences) {

    fun setSpeakerEnabled(speaker: SpeakerPosition, enabled: Boolean) {
        preferences.setSpeakerEnabled(speaker, enabled)
    }

    fun isSpeakerEnabled(speaker: SpeakerPosition): Boolean = preferences.getSpeakerEnabled(speaker)
}
