/*
 * Exposes an underlying SupportSQLiteOpenHelper through getDelegate.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface DelegateProvider {
    public SupportSQLiteOpenHelper getDelegate();
}
