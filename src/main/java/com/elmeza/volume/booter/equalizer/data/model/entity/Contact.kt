/*
 * Holds a contact's id, name, starred value as text, and a custom ringtone that is null unless
 * given.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep

@Keep
data class Contact (
    val id: String,
    val customRingtone :String? = null,
    val starred :String,
    var name: String
) {
    override fun toString(): String {
        return "Contact(id=$id, customRingtone=$customRingtone, starred=$starred, name=$name)"
    }
}
