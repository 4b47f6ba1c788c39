/*
 * Abstract SupportSQLiteOpenHelper that also exposes a delegate and declares no members.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class SqlDelegateBase implements SupportSQLiteOpenHelper,DelegateProvider {
}
