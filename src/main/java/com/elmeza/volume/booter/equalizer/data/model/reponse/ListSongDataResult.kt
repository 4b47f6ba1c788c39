package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Result carrying a song list, or the playlist screen's initial value.
 */
abstract class ListSongDataResult
