package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * What happened to a row: added, updated or deleted; success results carry it with the row.
 */
abstract class DataState
