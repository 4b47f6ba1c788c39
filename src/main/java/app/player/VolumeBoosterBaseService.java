package app.player;

import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.media.MediaBrowserServiceCompat;

import app.setup.ServiceComponentImpl;
import app.setup.AppComponents;

import app.widget2.LocalDataRepository;

import app.settings.AppPreferences;

public abstract class VolumeBoosterBaseService extends MediaBrowserServiceCompat implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Creates the component manager for this service on first use and returns
     * its generated component. The manager is created only once and reused on
     * later calls.
     *
     * @return the generated component of this service
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see only a fully built
        // manager, so only one manager is ever created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called when the service is created. Performs the injection once, setting
     * the injected fields of the service, and then calls the superclass implementation.
     */
    @Override
    public void onCreate() {
        // The flag stops the fields being injected twice if onCreate runs again.
        if (!injected) {
            injected = true;
            ServiceInjector injector = (ServiceInjector) generatedComponent();
            VolumeBoosterService service = (VolumeBoosterService) this;
            AppComponents components = ((ServiceComponentImpl) injector).appComponents;
            service.repository = (LocalDataRepository) components.localDataRepositoryProvider.get();
            service.preferenceHelper = (AppPreferences) components.appPreferencesProvider.get();
        }
        // Injection happens first so the fields are already set when the superclass onCreate runs.
        super.onCreate();
    }
}
