package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Screen request the main shell turns into a pushed fragment; each leaf names one screen.
 */
abstract class Fragment
