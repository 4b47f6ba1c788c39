/*
 * Room type converters store equalizer lists, Long lists, IntList and TypeWidget values as JSON
 * text and rebuild them, all through one shared Gson instance. Each stored type has a to-JSON and
 * a from-JSON method so the column can be written and read back.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson as JsonHelper
import java.lang.reflect.Type
import widget.IntList
import widget.IntListType as TypeWidget

@Keep
class DataTypeConverter {

    private var gson = JsonHelper()

    @TypeConverter fun fromEqToJson(someObjects: List<Equalizer>?): String? {
        // Gson writes a null list as the text "null".
        return gson.toJson(someObjects)
    }
    @TypeConverter fun fromJsonToEq(data: String?): List<Equalizer>? {

        // The anonymous TypeToken subclass keeps the element type, so Gson builds Equalizer
        // objects rather than generic maps.
        val listType = object : TypeToken<ArrayList<Equalizer>>() {}.type

        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun fromJsonToPlaylist(data: String?): List<Long>? {
        // Without this token Gson would read the numbers as Doubles, not Longs.
        val listType: Type = object : TypeToken<MutableList<Long>>() {}.type
        // A null string comes back as null.
        return gson.fromJson<List<Long>>(data, listType)
    }

    @TypeConverter
    fun fromPlaylistToJson(someObjects: List<Long>?): String? {
        return gson.toJson(someObjects)
    }

    /**
     * Despite the names, these pairs convert IntList and TypeWidget to and from JSON.
     */
    @TypeConverter
    fun intListToString(someObjects: IntList?) : String? {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun intListToStringType(someObjects: TypeWidget?) : String? {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToIntList(data: String?) : IntList? {
        val listType = object : TypeToken<IntList>() {}.type

        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun stringToIntListType(data: String?) : TypeWidget? {
        val listType = object : TypeToken<TypeWidget>() {}.type

        return gson.fromJson(data, listType)
    }
}
