/*
 * Lazily created singleton that builds and wires the app's tracking components. The
 * ViewCreatedLaunchBlock is built first because both the Bus and the AppStateTracker take it.
 * ConfigLoader, CallbackHelper and SessionTracker2 subscribe to that tracker in their own
 * constructors. The posts to the bus and the event router come last, after every component exists.
 */
package net.zallario;

public final class ServiceLocator {
    public static ServiceLocator instance;
    public final ActivityTracker activityTracker;
    public final CallbackHelper callbackHelper;
    public final ViewCreatedLaunchBlock launchBlock;
    public final ConfigChangeMonitor configChangeMonitor;
    public final ConfigChangeMonitor secondaryConfigChangeMonitor;
    public final ProcessMonitor processMonitor;
    public final Registry registry;
    public final CrashHandler crashHandler;
    public final EventRouter eventRouter;
    public final SessionTracker2 sessionTracker;
    public final AppStateTracker appStateTracker;
    public final ConfigLoader configLoader;
    public final BaseFragment2 fragment;
    public final Registry mapRegistry;
    public final Registry defaultRegistry;

    public ServiceLocator() {

        this.launchBlock = new ViewCreatedLaunchBlock();
        this.configChangeMonitor = new ConfigChangeMonitor(0);
        this.secondaryConfigChangeMonitor = new ConfigChangeMonitor(1);
        this.crashHandler = new CrashHandler();
        Bus bus = new Bus(this.launchBlock);
        // The assignment inside the call makes eventRouter and the appStateTracker field share one
        // tracker, which the later constructors also receive.
        this.eventRouter = new EventRouter(this.appStateTracker = new AppStateTracker(this.launchBlock));
        this.activityTracker = new ActivityTracker(this.appStateTracker);
        this.sessionTracker = new SessionTracker2(bus, this.appStateTracker);
        this.configLoader = new ConfigLoader(this.appStateTracker);
        this.callbackHelper = new CallbackHelper(this.appStateTracker);
        this.processMonitor = new ProcessMonitor(this.appStateTracker);
        this.registry = new Registry(1);
        this.fragment = new BaseFragment2(this.processMonitor, bus);
        this.mapRegistry = new Registry(0);
        this.defaultRegistry = new Registry();
        // These posts run only after every component has been constructed and subscribed.
        bus.post(new DispatcherKey(bus));
        this.eventRouter.post(new ClickOwner(this.eventRouter, 0));
        this.eventRouter.post(new ClickOwner(this.eventRouter, 1));
    }

    /**
     * Synchronized on the class, so concurrent first callers get one instance, and only the first
     * call runs the whole wiring.
     */
    public static ServiceLocator getInstance() {
        synchronized(ServiceLocator.class) {
            if (instance == null) {
                instance = new ServiceLocator();
            }

            return instance;
        }
    }
}
