// Stand-in for the Flurry Analytics SDK's provider locator (com.flurry.android:analytics): providers keep their subscribers and flags, and send nothing.
package analytics;

import java.util.ArrayList;
import java.util.List;

public final class ServiceLocator {

    private static ServiceLocator instance;

    public final Provider locationProvider = new Provider();
    public final Provider networkProvider = new Provider();
    public final Provider sessionProvider = new Provider();
    public final Provider deviceProvider = new Provider();
    public final Provider appStateProvider = new Provider();
    public final Provider reportingProvider = new Provider();
    public final Provider userProvider = new Provider();
    public final Provider consentProvider = new Provider();
    public final Provider configProvider = new Provider();
    public final Provider lifecycleProvider = new Provider();
    public final Provider idProvider = new Provider();
    public final Provider localeProvider = new Provider();
    public final Provider timeZoneProvider = new Provider();
    public final Provider crashProvider = new Provider();
    public final Provider eventProvider = new Provider();

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public static final class Provider {
        public boolean locationEnabled = true;
        public boolean active;
        public final List<Object> observers = new ArrayList<>();

        public void subscribe(Object observer) {
            observers.add(observer);
        }

        public void refresh() {
        }

        public void post(Runnable task) {
        }
    }
}
