/*
 * Event frame that holds a previous and a current app state and adds both to the base class's
 * JSON. The constructor maps any negative state to -1. For example, new SessionStateEvent(-5, 2)
 * stores -1 and 2. The database callbacks are empty, and schema validation returns null.
 */
package net.zallario;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.room.DatabaseCallbackBase;
import app.room.SchemaValidationResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStateEvent extends DatabaseCallbackBase {
    public final int previousState;
    public final int currentState;

    public SessionStateEvent(int previousState, int currentState) {
        super(1);
        if (previousState < 0) {
            previousState = -1;
        }

        this.previousState = previousState;
        if (currentState < 0) {
            currentState = -1;
        }

        this.currentState = currentState;
    }

    // The base's Room-delegate callbacks (its other R8 kind); a session-state frame has no database.
    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SupportSQLiteDatabase database) {
    }

    @Override
    public final void onDowngrade(SupportSQLiteDatabase database) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
    }

    @Override
    public final void onDestructiveMigration() {
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase database) {
    }

    @Override
    public final SchemaValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        return null;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Builds on the base JSON, so base fields stay in the output, and then writes the current
        // state followed by the previous one.
        JSONObject json = super.toJson();
        json.put("fl.app.current.state", this.currentState);
        json.put("fl.app.previous.state", this.previousState);
        return json;
    }
}
