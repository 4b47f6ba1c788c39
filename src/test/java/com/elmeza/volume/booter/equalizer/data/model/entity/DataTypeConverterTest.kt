/*
 * Round-trips each DataTypeConverter pair, equalizer lists and playlist ids through JSON and
 * IntList and IntListType values through strings, then checks that null given to each pair comes
 * back as null.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import widget.IntList
import widget.IntListType

class DataTypeConverterTest {
    private val converter = DataTypeConverter()

    @Test
    fun eachPairGivesBackWhatItWasGiven() {
        // One equalizer has every field given and one leaves the remaining fields to their
        // defaults, so both shapes must survive the JSON trip.
        val equalizers = listOf(
            Equalizer(1, 2, "Rock", 5, 3, -1, 3, 5, 40, 20, true),
            Equalizer(id = 2, name = "Flat", eq1 = 0, eq2 = 0, eq3 = 0, eq4 = 0, eq5 = 0, bass = 0, virtualizer = 0)
        )
        assertEquals(equalizers, converter.fromJsonToEq(converter.fromEqToJson(equalizers)))

        // 4_000_000_000 is past Int.MAX_VALUE, so it only comes back equal if the ids are read
        // back as longs.
        val ids = listOf(3L, 1L, 4_000_000_000L)
        val back = converter.fromJsonToPlaylist(converter.fromPlaylistToJson(ids))
        assertEquals(ids, back)
        // Equality alone is not enough here, so the element class is checked as well: each id must
        // come back as java.lang.Long.
        assertEquals(java.lang.Long::class.java, back!!.first()::class.javaObjectType)

        assertEquals(IntList.w4x2, converter.stringToIntList(converter.intListToString(IntList.w4x2)))
        assertEquals(IntListType.TYPE_VOLUME, converter.stringToIntListType(converter.intListToStringType(IntListType.TYPE_VOLUME)))
    }

    @Test
    fun nullStaysNull() {
        assertNull(converter.fromJsonToEq(converter.fromEqToJson(null)))
        assertNull(converter.fromJsonToPlaylist(converter.fromPlaylistToJson(null)))
        assertNull(converter.stringToIntList(converter.intListToString(null)))
        assertNull(converter.stringToIntListType(converter.intListToStringType(null)))
    }
}
