package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Outcome of loading the whole search history.
 */
abstract class HistoryState
