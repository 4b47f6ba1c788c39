/*
 * Immutable record of a name, an enabled flag, an integer level and a SessionInfo. SessionTracker2
 * fills it with the product ID, session activity and status code.
 */
package net.zallario;

public final class Subscription {
    public final String name;
    public final boolean enabled;
    public final int level;
    public final SessionInfo listener;

    public Subscription(String name, boolean enabled, int level, SessionInfo observer) {
        this.name = name;
        this.enabled = enabled;
        this.level = level;
        this.listener = observer;
    }

}
