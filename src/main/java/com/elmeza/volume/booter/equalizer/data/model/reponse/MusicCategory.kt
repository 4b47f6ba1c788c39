package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Media library the source screen asks for; MainActivity picks permission and loader from it.
 */
abstract class MusicCategory
