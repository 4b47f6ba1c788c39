package net.zallario;

import app.room.DatabaseCallbackBase;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStateEvent extends DatabaseCallbackBase {
    public final int previousState;
    public final int currentState;

    /**
     * Negative states are stored as -1, for example -5 becomes -1. Zero and above are kept as they
     * are.
     */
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

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.app.current.state", this.currentState);
        json.put("fl.app.previous.state", this.previousState);
        return json;
    }
}
