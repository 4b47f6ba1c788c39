package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Choice made in the edit-preset dialog, handed on with the entered name.
 */
abstract class EqualizerEdit
