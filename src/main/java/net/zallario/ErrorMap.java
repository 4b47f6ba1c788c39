/*
 * Sizes a switch table by the length of o1_2._values() and maps indexes 1, 8 and 9 to cases 1, 2
 * and 3. Every other slot stays 0.
 */
package net.zallario;

public abstract class ErrorMap {
    public static final int[] switchMap = new int[com.google.android.gms.internal.play_billing.o1_2._values().length];

    static {
        try {
            switchMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[8] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[9] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
