/*
 * Gives Hilt the application component through componentManager, building AppComponents lazily
 * around this application's context.
 */
package setup

import android.app.Application
import app.setup.AppComponents
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt's generated base of the application (Hilt_VolumeBoosterApplication), written out: the
 * manager builds the application's component once, on first use, around this application's
 * context.
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {

    /**
     * The lambda captures this application, but it runs only when the component is first
     * requested, after construction has finished.
     */
    private val componentManager = ApplicationComponentManager {
        AppComponents(ApplicationContextModule(this))
    }

    final override fun componentManager(): ApplicationComponentManager = componentManager

    /**
     * Both overrides are final, so subclasses cannot swap in another component.
     */
    final override fun generatedComponent(): Any = componentManager.generatedComponent()
}
