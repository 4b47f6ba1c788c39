/*
 * Static wrapper that passes a column lookup on to Room's CursorUtil.
 */
package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's CursorUtil as R8 placed it into this package (not Glide's): a column's index, throwing
 * when the cursor has no such column.
 */
public final class CursorUtils {
    private CursorUtils() {}

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Throws IllegalArgumentException when the column is missing, where Cursor.getColumnIndex
        // would return -1.
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
