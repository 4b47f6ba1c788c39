/*
 * Parses JSON text into an instance of the given class.
 */
package app.json

import com.google.gson.Gson

/** Gson, with the type first. */
class JsonHelper {
    private val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String): T = gson.fromJson(json, type)
}
