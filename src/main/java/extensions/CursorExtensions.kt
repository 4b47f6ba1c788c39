/*
 * Reads a text column by name; the -1 that getColumnIndex gives for a missing column is checked
 * before isNull.
 */
package extensions

import android.database.Cursor

/** The column's text; null where the column is missing or holds null. */
fun Cursor.getStringOrNull(column: String): String? {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) null else getString(index)
}
