// Stand-in for the Flurry Analytics SDK's global register (R8 name): the sender, the module registry's owner and the
// crash-file tracker that the start-up task reads. Nothing starts Flurry's agent here, so nothing sends.
package net.zallario;

public final class ServiceHub {
    private static ServiceHub instance;
    public final SenderDispatcher senderDispatcher = new SenderDispatcher();
    public final Owned registry = new Owned(new WidgetListOwner());
    public final TaskQueue storageTracker = new TaskQueue();

    public static synchronized ServiceHub getInstance() {
        if (instance == null) instance = new ServiceHub();
        return instance;
    }

    /** A registry slot that only holds its owner. */
    public static final class Owned {
        public final Object owner;

        public Owned(Object owner) {
            this.owner = owner;
        }
    }
}
