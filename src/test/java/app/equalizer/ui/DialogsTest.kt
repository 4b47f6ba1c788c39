package app.equalizer.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialogFragment
import com.elmeza.volume.booter.equalizer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(dialog: BaseDialogFragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, null)
        idle()
        return activity
    }

    @Test
    fun notifyDialogShowsItsTitleAndIsCancelable() {
        val dialog = NotifyDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("THUMB_TYPE", "WARNING")
            putString("TITLE", "Editing is off")
            putInt("THEME_ID", 7)
        }
        show(dialog)

        assertTrue(dialog.requireDialog().isShowing)
        assertEquals("Editing is off", dialog.requireView().findViewById<AppCompatTextView>(R.id.tvNotify)!!.text.toString())
        assertTrue(dialog.isCancelable)
    }

    @Test
    fun confirmDialogReportsOkAsTrueAndCloses() {
        val answers = mutableListOf<Boolean>()
        val dialog = ConfirmDialog()
        dialog.arguments = Bundle().apply { putInt("THEME_ID", 10) }
        val activity = show(dialog)
        dialog.onConfirm = { answers.add(it) }

        // The buttons ignore clicks within 500 ms of the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        idle()
        assertEquals(listOf(true), answers)
        assertNull(activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG))
    }

    @Test
    fun toggleDialogReportsOffAsFalseAndCloses() {
        val answers = mutableListOf<Boolean>()
        val dialog = ToggleDialog()
        val activity = show(dialog)
        dialog.onToggle = { answers.add(it) }

        dialog.requireView().findViewById<View>(R.id.btnOff)!!.performClick()
        idle()
        assertEquals(listOf(false), answers)
        assertNull(activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG))
        assertFalse(dialog.isAdded)
    }
}
