// Stands in for FrameworkSQLiteOpenHelper.OpenHelper (private). Its hooks need the library's
// internal SupportSQLiteDatabase wrapper, which is not served, so they throw.
package z1

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class g_2(
    context: Context,
    name: String?,
    @JvmField val dbRef: bd.c_2,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {
    /**
     * Both hooks throw, where the real helper hands them to the callback.
     */
    override fun onCreate(db: SQLiteDatabase) = throw UnsupportedOperationException("no framework database wrapper")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        throw UnsupportedOperationException("no framework database wrapper")
}
