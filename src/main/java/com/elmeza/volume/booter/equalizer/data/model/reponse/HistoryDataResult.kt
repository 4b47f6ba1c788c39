package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Outcome of adding or deleting one search-history row.
 */
abstract class HistoryDataResult
