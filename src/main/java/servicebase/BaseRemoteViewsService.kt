/*
 * Injects the widget service's preferences before RemoteViewsService.onCreate runs, taking the
 * provider from the application's Hilt component.
 */
package servicebase

import android.widget.RemoteViewsService
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.widgets.service.EQWidgetService
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's generated base of EQWidgetService, written out: injects its preferenceHelper from the
 * application's component once, before the service's own onCreate.
 */
abstract class BaseRemoteViewsService : RemoteViewsService() {
    /**
     * Stops a second onCreate on the same instance from injecting again.
     */
    private var injected = false

    override fun onCreate() {
        if (!injected) {
            injected = true
            val application = Contexts.getApplication(applicationContext)
            // Fails with IllegalArgumentException when the application does not hold a generated
            // Hilt component.
            require(application is GeneratedComponentManager<*>) {
                "Hilt Service must be attached to an @HiltAndroidApp Application. Found: ${application::class.java}"
            }
            val components = application.generatedComponent() as AppComponents
            (this as EQWidgetService).preferenceHelper = components.appPreferencesProvider.get()
        }
        // Injection comes before super.onCreate, so any setup reached from there already sees
        // preferenceHelper set.
        super.onCreate()
    }
}
