// Stand-in for the Flurry Analytics SDK's run-time holder (R8 name) that RunTimeInitTask fills.
package net.zallario;

public class RunTimeSession {
    public long runTime = Long.MIN_VALUE;
}
