/*
 * Lets an outside open delegate reach a database's protected open-time pieces through public
 * members. These are the callback list to notify and the hooks that record the opened handle and
 * start invalidation tracking.
 */
package app.db.schema

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The database a SchemaDelegate opens. Room's generated delegate is an inner class of the database
 * and reaches RoomDatabase's protected callback list, open handle and invalidation-tracker setup
 * directly; SchemaDelegate stands outside, so the database hands them over here. AppDatabase_Impl
 * implements it. WorkManager's own WorkDatabase_Impl keeps its own delegate and never comes here.
 */
interface OpenDelegateHost {
    /**
     * Nullable, so a delegate must handle a database with no callback list.
     */
    val _db: List<RoomDatabase.Callback>?

    fun attachDatabase(db: SupportSQLiteDatabase)

    fun internalInit(db: SupportSQLiteDatabase)
}
