// Stands in for sqlite-framework's internal FrameworkSQLiteOpenHelper: context, name, callback,
// useNoBackupDirectory, allowDataLossOnRecovery and writeAheadLoggingEnabled.
package z1

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Holds settings only and opens no database.
 */
class h_2(
    @JvmField val a: Context,
    @JvmField val b: String?,
    @JvmField val c: SupportSQLiteOpenHelper.Callback,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
    @JvmField val g: Boolean
)
