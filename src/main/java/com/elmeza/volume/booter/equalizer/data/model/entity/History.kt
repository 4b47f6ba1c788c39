/*
 * An immutable record with a numeric id plus name, detail and category text.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class History(
    val id : Long,
    val name : String,
    val detail : String,
    val category : String
)
