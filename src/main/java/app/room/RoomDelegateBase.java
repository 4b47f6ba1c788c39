package app.room;

/**
 * Declares no members; subclasses supply the SqliteHandle methods.
 */
public abstract class RoomDelegateBase implements sqlite.SqliteHandle {
}
