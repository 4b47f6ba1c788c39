package app.graph;

import db.RuntimeUtils;

public final class EmptyBindings extends RuntimeUtils {

    /**
     * Single shared instance; the class declares no members of its own.
     */
    public static final EmptyBindings INSTANCE = new EmptyBindings();
}
