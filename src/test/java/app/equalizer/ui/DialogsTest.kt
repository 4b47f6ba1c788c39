/*
 * Shows each dialog in a bare FragmentActivity, sets its callback, clicks its buttons through the
 * real views and checks what the callback received and that the dialog left the fragment manager.
 * Arguments go in through the bundle keys the dialogs read, such as TITLE, CONTENT, EQ_NAME and
 * THEME_ID. The main looper is idled after each click, so dismissals and toasts have run before
 * the asserts.
 */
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
import org.robolectric.shadows.ShadowToast
import state.ConfirmEqualizerEdit
import state.DeleteEqualizerEdit
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * Runs everything queued on the main looper, such as fragment transactions and dismissals.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Hosts the dialog in a fresh activity with a null tag, then idles so its view exists when the
     * test reads it.
     */
    private fun show(dialog: BaseDialogFragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, null)
        idle()
        return activity
    }

    @Test
    fun notifyDialogShowsItsTitleAndIsCancelable() {
        val dialog = NotifyDialogFragment()
        // The warning thumb, title text and theme id the dialog reads from its arguments.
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
        // The callback is set after showing, since it is read only when a button is clicked.
        dialog.onConfirm = { answers.add(it) }

        // The buttons ignore clicks within 500 ms of the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        idle()
        assertEquals(listOf(true), answers)
        // No fragment under the base tag means the dialog dismissed itself after reporting.
        assertNull(activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG))
    }

    @Test
    fun toggleDialogReportsOffAsFalseAndCloses() {
        val answers = mutableListOf<Boolean>()
        val dialog = ToggleDialog()
        // Shown without arguments and without a clock advance; the Off click still counts straight
        // away.
        val activity = show(dialog)
        dialog.onToggle = { answers.add(it) }

        dialog.requireView().findViewById<View>(R.id.btnOff)!!.performClick()
        idle()
        assertEquals(listOf(false), answers)
        assertNull(activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG))
        // isAdded being false confirms that the fragment was removed.
        assertFalse(dialog.isAdded)
    }

    /** The preset edit dialog: delete and rename report their choice with the name; an empty name is refused. */
    @Test
    fun editPresetDialogReportsDeleteAndRenameAndRefusesAnEmptyName() {
        val answers = mutableListOf<Pair<Any, String>>()
        val dialog = EditEqDialogFragment()
        // EQ_NAME fills the name field, which shows it unchanged.
        dialog.arguments = Bundle().apply { putString("EQ_NAME", "Mine"); putInt("THEME_ID", 7) }
        val activity = show(dialog)
        dialog.onConfirm = { edit, name -> answers.add(edit to name) }
        assertEquals("Mine", dialog.binding.configProvider.text.toString())

        // After signalProvider the field is empty, so the rename click that follows reports
        // nothing and shows the toast instead.
        dialog.binding.signalProvider.performClick()
        dialog.binding.settingsProvider.performClick()
        idle()
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast())
        assertTrue(answers.isEmpty())

        // Surrounding spaces are trimmed: '  Night ' is reported as Night together with the rename
        // choice.
        dialog.binding.configProvider.setText("  Night ")
        dialog.binding.settingsProvider.performClick()
        idle()
        assertEquals(listOf<Pair<Any, String>>(ConfirmEqualizerEdit to "Night"), answers)
        assertNull(activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG))

        // A second dialog, without a theme id, checks the delete button.
        val again = EditEqDialogFragment()
        again.arguments = Bundle().apply { putString("EQ_NAME", "Mine") }
        show(again)
        again.onConfirm = { edit, name -> answers.add(edit to name) }
        // executorService is the delete button. It reports DeleteEqualizerEdit with an empty name,
        // and no idle is needed because the callback runs during the click.
        again.binding.executorService.performClick()
        assertEquals(DeleteEqualizerEdit to "", answers.last())
    }

    @Test
    fun recordPermissionDialogShowsItsContentAndReportsTheAnswer() {
        val answers = mutableListOf<Boolean>()
        val dialog = RecordPermissionDialogFragment()
        // CONTENT becomes the description text.
        dialog.arguments = Bundle().apply { putString("CONTENT", "The visualizer needs the microphone") }
        val activity = show(dialog)
        dialog.resultCallback = { answers.add(it) }
        assertEquals("The visualizer needs the microphone", dialog.requireView().findViewById<AppCompatTextView>(R.id.tvDec)!!.text.toString())
        // This dialog cannot be cancelled by back or an outside tap, so only its buttons answer.
        assertFalse(dialog.isCancelable)

        // Accept reports true and dismisses the dialog.
        dialog.requireView().findViewById<View>(R.id.btnAccept)!!.performClick()
        idle()
        assertEquals(listOf(true), answers)
        assertNull(activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG))
    }
}
