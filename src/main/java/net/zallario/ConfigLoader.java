/*
 * Subscribes to the app state tracker, and for each new observer posts a SessionStartTask of kind
 * 2 carrying that observer and a fresh ConfigCache.
 */
package net.zallario;

public final class ConfigLoader extends Component {
    public static final int DEFAULT_LIMIT = 0;

    public ConfigLoader(AppStateTracker appStateTracker) {
        appStateTracker.subscribe(new Dispatcher(this, 4));
    }

    @Override
    public final void subscribe(EventListener observer) {
        super.subscribe(observer);

        ConfigCache configCache = new ConfigCache();
        this.post(new SessionStartTask(this, observer, configCache, 2));
    }

}
