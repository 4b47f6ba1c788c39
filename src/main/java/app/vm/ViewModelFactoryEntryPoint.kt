/*
 * Interface through which an activity's component hands out the inputs for its view-model factory.
 */
package app.vm

import hiltvm.ViewModelFactoryInputs

/** Hilt's entry point to an activity's view-model factory inputs (BaseHiltActivity's default factory). */
interface ViewModelFactoryEntryPoint {
    fun getFactoryInputs(): ViewModelFactoryInputs
}
