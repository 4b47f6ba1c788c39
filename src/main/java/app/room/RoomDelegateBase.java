package app.room;

/**
 * Declares no members; subclasses supply the SupportSQLiteDatabase methods.
 */
public abstract class RoomDelegateBase implements androidx.sqlite.db.SupportSQLiteDatabase {
}
