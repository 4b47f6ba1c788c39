package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Outcome of an equalizer add, rename or delete: a success with its DataState, or an error message.
 */
abstract class EqualizerDataResult
