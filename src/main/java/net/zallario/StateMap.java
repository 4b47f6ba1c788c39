/*
 * Switch table sized by EnumValues.values(5). Indexes 1 to 4 map to cases 1 to 4, and index 0 maps
 * to case 5. Any other slot stays 0.
 */
package net.zallario;

import app.util.EnumValues;

public abstract class StateMap {
    public static final int[] switchMap = new int[EnumValues.values(5).length];

    static {
        try {
            switchMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[0] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
