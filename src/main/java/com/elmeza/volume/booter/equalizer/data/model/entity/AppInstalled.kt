package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

/**
 * A source row: packageName is an app's package, or a drawable id as digits for a built-in source.
 */
@Keep
data class AppInstalled(
    val packageName: String,
    val appName: String
)
