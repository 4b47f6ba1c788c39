package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Outcome of a playlist add, rename or delete, or the initial value before any.
 */
abstract class PlaylistDataResult
