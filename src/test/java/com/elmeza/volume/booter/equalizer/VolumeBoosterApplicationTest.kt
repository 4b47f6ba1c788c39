/*
 * Checks that the test runtime created the manifest's VolumeBoosterApplication and ran its
 * startup. ContextHolder must hold that same application, and Hilt's generated component must be
 * an AppComponents that comes back as the same instance on every call. The app-open manager's
 * instance must also exist.
 */
package com.elmeza.volume.booter.equalizer

import analytics.ContextHolder
import app.setup.AppComponents
import com.cem.admodule.manager.CemAppOpenManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VolumeBoosterApplicationTest {

    @Test
    fun manifestApplicationStartsWithItsComponentAndAppOpenManager() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is VolumeBoosterApplication)
        // onCreate ran for this application: the analytics start keeps its context.
        assertSame(application, ContextHolder.context)

        val component = (application as GeneratedComponentManager<*>).generatedComponent()
        assertTrue(component is AppComponents)
        // Asking a second time must return the same component, so the whole graph is built only
        // once per application.
        assertSame(component, application.generatedComponent())
        assertNotNull(CemAppOpenManager.instance)
    }
}
