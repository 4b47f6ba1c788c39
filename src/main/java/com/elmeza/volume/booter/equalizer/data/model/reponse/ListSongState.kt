package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Why a song list was emitted: loaded as is, or a playlist action on it.
 */
abstract class ListSongState
