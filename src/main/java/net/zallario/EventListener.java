/*
 * One-method callback taking an untyped payload, which implementors cast to the type they expect.
 */
package net.zallario;

public interface EventListener {
    void onEvent(Object eventData);
}
