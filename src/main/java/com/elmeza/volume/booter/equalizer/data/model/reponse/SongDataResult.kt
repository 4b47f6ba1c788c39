package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Outcome of a song change inside a playlist, or the initial value before any.
 */
abstract class SongDataResult
