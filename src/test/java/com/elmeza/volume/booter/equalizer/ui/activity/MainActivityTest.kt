package com.elmeza.volume.booter.equalizer.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import app.base.BaseDialogFragment
import app.base.BaseFragment
import app.equalizer.ui.ExitDialogFragment
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Robolectric doesn't create a service that an activity binds; the service is created here
     * and its binder handed to bindService, as Android would.
     */
    @Before
    fun createService() {
        val application = RuntimeEnvironment.getApplication()
        val intent = Intent(application, VolumeBoosterService::class.java)
        val service = Robolectric.buildService(VolumeBoosterService::class.java, intent).create().get()
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, VolumeBoosterService::class.java), service.onBind(intent)
        )
    }

    @Test
    fun launcherLeadsToMainActivityWithTabBarAndMiniPlayer() {
        val application = RuntimeEnvironment.getApplication()
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()
        // The launcher's config load runs on a background dispatcher, with a short delay.
        var next = shadowOf(launcher).nextStartedActivity
        var waited = 0
        while (next == null && waited < 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            waited++
            next = shadowOf(launcher).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(4, main.binding.o.tabCount)
        assertTrue(main.binding.o.isShown)
        assertTrue(main.binding.m.isShown)
        assertTrue(main.binding.songTitle.isShown)
        assertEquals(main.getString(R.string.tap_to_play), main.binding.songTitle.text.toString())
    }

    @Test
    fun backOnTheMainScreenAsksAndExitFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.onBackPressed()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG)
        assertTrue(dialog is ExitDialogFragment)
        assertTrue((dialog as ExitDialogFragment).requireDialog().isShowing)
        assertFalse(activity.isFinishing)

        // The dialog's buttons ignore clicks within 500 ms of the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.requireView().findViewById<View>(R.id.btnExit)!!.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    /** A screen with nothing of its own, pushed through addFragment. */
    class PushedScreen : BaseFragment()

    @Test
    fun backPopsAPushedScreenBeforeAskingToExit() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addFragment(activity.binding.d, PushedScreen())
        idle()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.d.id) is PushedScreen)

        activity.onBackPressed()
        idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertEquals(null, activity.supportFragmentManager.findFragmentById(activity.binding.d.id))
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG))
        assertFalse(activity.isFinishing)
    }
}
