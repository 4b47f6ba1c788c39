// Stand-in for the Flurry Analytics SDK's task base (R8 name): a Runnable whose run() performs the task.
package net.zallario;

public abstract class BaseTask implements Runnable {
    public abstract void perform();

    @Override
    public void run() {
        perform();
    }
}
