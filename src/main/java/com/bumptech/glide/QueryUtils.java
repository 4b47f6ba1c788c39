/*
 * Runs a Room query through DBUtil and returns the cursor still open.
 */
package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * Room's DBUtil.query as R8 placed it into this package (not Glide's): runs the query on the
 * database, without a cancellation signal and without copying the cursor.
 */
public final class QueryUtils {
    private QueryUtils() {}

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        // The cursor stays open, and the caller must close it, normally in a finally block.
        return DBUtil.query(database, query, false, null);
    }
}
