/*
 * Checks that the PreviewActivity splash goes on to start MainActivity and finishes itself.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    @Test
    fun theSplashOpensMainActivityWhenTheAdFails() {
        val activity = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // The config is read on the IO dispatcher and waits 500 ms before the main thread goes on.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds; peekNextStartedActivity leaves the intent on the list, so
        // the activity's shadow can take it below.
        while (application.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }
}
