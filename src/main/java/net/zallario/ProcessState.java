/*
 * Process states, each with an integer code: -1 for unknown, 0 for foreground and 2 for
 * background.
 */
package net.zallario;

public enum ProcessState {
    UNKNOWN(-1),
    FOREGROUND(0),
    BACKGROUND(2);

    public final int code;

    ProcessState(int code) {
        this.code = code;
    }
}
