package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Which popup menu is built; each type hides the rows it does not offer.
 */
abstract class PopupMenuType
