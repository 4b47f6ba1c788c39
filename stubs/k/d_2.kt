// Stands in for Room's SharedSQLiteStatement, whose query and database are not public.
package k

import androidx.room.RoomDatabase

abstract class d_2(@JvmField val a: RoomDatabase) {
    /** The statement's SQL. */
    abstract fun m(): String
}
