/*
 * Deletes each given id's widget row from the database, logging each id.
 */
package app.base

import android.util.Log

fun BaseWidgetProvider.deleteSongs(suspend: IntArray) {
    for (id in suspend) {
        this.repository.database.widgetDao().delete(id)
        Log.e(tag, "onDeleted -> id=$id")
    }
}
