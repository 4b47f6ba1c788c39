/*
 * Three constants in order NONE, REPEAT_ONE, REPEAT_ALL, with ordinals 0 to 2.
 */
package app.player;

public enum VideoSortType {
    NONE,
    REPEAT_ONE,
    REPEAT_ALL;
    private VideoSortType( ) { }
}
