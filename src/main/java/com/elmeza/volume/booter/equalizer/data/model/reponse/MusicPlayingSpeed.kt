package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Playback speed step; the editing screen maps each one to a player speed and a tab.
 */
abstract class MusicPlayingSpeed
