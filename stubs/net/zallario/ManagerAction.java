// Stand-in for the Flurry Analytics SDK's task for the sender's next step (kind 4: send what is stored) (R8 name): keeps its values; nothing is sent.
package net.zallario;

public final class ManagerAction implements Runnable {
    public final Object runner;
    public final int kind;

    public ManagerAction(Object runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
