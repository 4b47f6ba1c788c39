// Stand-in for the Flurry Analytics SDK's R8-merged task type (com.flurry.android:analytics); runs nothing.
package net.zallario;

public class ErrorRunnable implements Runnable {
    @Override
    public void run() {
    }
}
