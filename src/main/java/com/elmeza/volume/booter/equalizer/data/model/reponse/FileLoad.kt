package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Outcome of decoding a sound file for the ringtone editor, or the cleared event.
 */
abstract class FileLoad
