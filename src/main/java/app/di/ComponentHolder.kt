/*
 * Lets a holder supply its component through one method, which generatedComponent simply forwards
 * to.
 */
package app.di

import dagger.hilt.internal.GeneratedComponentManager

/** Hilt's GeneratedComponentManagerHolder in short: the holder's component, also where Hilt's EntryPoints look. */
interface ComponentHolder : GeneratedComponentManager<Any> {
    fun getGeneratedComponent(): Any

    override fun generatedComponent(): Any = getGeneratedComponent()
}
