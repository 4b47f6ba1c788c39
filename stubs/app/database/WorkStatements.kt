// Stand-ins for Room statements that R8 merged by kind under app.database names (HistoryAdapter, ThemeDialog), as
// app/database/AdsLoader's database form builds them; their SQL is not known, and no file runs them.
package app.database

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class HistoryAdapter(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = throw UnsupportedOperationException("No statement known for kind $kind")
}

class ThemeDialog(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = throw UnsupportedOperationException("No statement known for kind $kind")
}
