package app.graph;

import db.RuntimeUtils;

public final class NullBindings extends RuntimeUtils {
    /**
     * Single shared instance; the class declares no members of its own.
     */
    public static final NullBindings INSTANCE = new NullBindings();

}
