/*
 * Two constants in order: ON has ordinal 0 and OFF has 1.
 */
package app.player;

public enum ShuffleState {
    ON,
    OFF;
    private ShuffleState( ) { }
}
