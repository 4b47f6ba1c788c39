/*
 * Holds a folder path, song count and like flag; init turns a null flag into false.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class FolderEntity @JvmOverloads constructor(
    var path : String,
    var amountSong : Int,
    var isLike : Boolean? = false
){
    init {
        isLike?.let {

        } ?: kotlin.run {
            isLike = false
        }
    }
}
