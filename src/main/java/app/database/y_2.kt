/*
 * Fills VolumeBoosterService's two injected fields by hand from the application-wide component. It
 * must run before the service reads either field.
 */
package app.database

import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's members injector for VolumeBoosterService, written out: sets the service's
 * preferenceHelper and repository from the application's component.
 */
class y_2(service: VolumeBoosterService) {
    init {
        // Reaches the Application from the service's application context, where the Hilt component
        // lives.
        val application = Contexts.getApplication(service.applicationContext)
        // Fails fast with IllegalArgumentException when the application carries no generated
        // component.
        require(application is GeneratedComponentManager<*>) {
            "Hilt Service must be attached to an @HiltAndroidApp Application. Found: ${application::class.java}"
        }
        // Each provider's get supplies the instance the component binds.
        val components = application.generatedComponent() as AppComponents
        service.preferenceHelper = components.appPreferencesProvider.get()
        service.repository = components.localDataRepositoryProvider.get()
    }
}
