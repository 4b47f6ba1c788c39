/*
 * Checks that a cut saved for a contact in the ringtone editor leads to the contact picker, and
 * that the contacts permissions decide whether the picker opens. A static in-memory provider
 * registered under the contacts authority stands in for the system's contacts, and a scanner
 * shadow answers every scan at once with no uri. Each test resets the provider rows in setUp,
 * saves a 5 s song through saveForContact, then polls with waitFor for the picker or the
 * PermissionDialog. The picker's rows, search filter, ringtone handover and back icon are read
 * through its binding, and any writes are checked in the provider's rows map.
 */
package app.ringtone

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.ui.getSettings
import kotlinx.coroutines.runBlocking
import app.equalizer.ui.EditNameDialogFragment
import app.equalizer.ui.PermissionDialog
import com.elmeza.volume.booter.equalizer.R
import app.equalizer.ui2.ContactRingtoneFragment
import app.equalizer.ui2.createBoundPlayerService
import com.elmeza.volume.booter.equalizer.data.model.entity.Contact
import com.elmeza.volume.booter.equalizer.service.writeSong
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A contacts provider for the test: Contacts rows with a custom_ringtone column that update writes. */
class TestContactsProvider : ContentProvider() {
    companion object {
        /**
         * The rows live in a static map shared by every provider instance and every test in the
         * run, which is why setUp clears it. A linked map keeps insertion order, so cursors list
         * contacts in the order they were added.
         */
        val rows = linkedMapOf<String, MutableMap<String, String?>>()
    }

    override fun onCreate() = true

    /**
     * Projection, selection, arguments and sort are all ignored: every query returns all rows with
     * the same four columns.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.STARRED, ContactsContract.Contacts.CUSTOM_RINGTONE)
        val cursor = MatrixCursor(columns)
        rows.forEach { (id, row) -> cursor.addRow(arrayOf(id, row["display_name"], row["starred"], row["custom_ringtone"])) }
        return cursor
    }

    /**
     * The contact is found by the uri's last path segment, used as its id, and an unknown id
     * writes nothing and reports 0 rows. Otherwise every key in the values is copied as a string,
     * including keys the cursor never shows, and 1 is returned.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val row = rows[uri.lastPathSegment] ?: return 0
        values?.keySet()?.forEach { row[it] = values.getAsString(it) }
        return 1
    }

    /**
     * Type lookups, inserts and deletes do nothing, returning null, null and 0.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}

/**
 * Robolectric's scanner only records the path; a device's always answers, here as it does for a
 * file that gets no media row: with no uri.
 */
@Implements(MediaScannerConnection::class)
class AnsweringMediaScanner {
    companion object {
        @JvmStatic @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String?>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            paths.forEach { callback?.onScanCompleted(it, null) }
        }
    }
}

/**
 * Contact ringtone: a cut saved as "Contact" in the editor opens the contact picker over it
 * once the contacts permissions are there; without them the editor's PermissionDialog shows first
 * and no contact is written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnsweringMediaScanner::class])
class ContactRingtoneTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        createBoundPlayerService()
        // Both contacts start without a custom ringtone, so any non-null value after a test comes
        // from a write by the app. Only the first one is starred.
        TestContactsProvider.rows.clear()
        TestContactsProvider.rows["1"] = mutableMapOf("display_name" to "Ann Lee", "starred" to "1", "custom_ringtone" to null)
        TestContactsProvider.rows["2"] = mutableMapOf("display_name" to "Bob Stone", "starred" to "0", "custom_ringtone" to null)
        // Registers the provider under ContactsContract.AUTHORITY, so content resolver calls on
        // contact uris reach it.
        Robolectric.setupContentProvider(TestContactsProvider::class.java, ContactsContract.AUTHORITY)
        val appOps = context.getSystemService(AppOpsManager::class.java)
        // Allows the write-settings app op for this uid and package, so the app sees the
        // change-system-settings right as granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /**
     * Polls check until it holds, idling the main looper and sleeping 20 ms between tries so that
     * work on other threads can post back. After 10 s of wall time the assertion fails with the
     * given text. A final idle runs whatever the last passing step posted.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the editor on a 5 s song and saves it as a contact ringtone under the name. */
    private fun saveForContact(name: String): RingdroidEditActivity {
        // writeSong makes a 5000 ms song, and the editor receives its path through
        // EXTRA_SONG_PATH.
        val song = writeSong(context, 1L, "tune", 5_000)
        val intent = Intent(context, RingdroidEditActivity::class.java)
            .putExtra(RingdroidEditActivity.EXTRA_SONG_PATH, song.path)
        val activity = Robolectric.buildActivity(RingdroidEditActivity::class.java, intent).setup().get()
        waitFor("the song to load") { activity.isLoaded }
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        activity.binding.btnContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Contact tap must show exactly one name dialog, or single() fails. The typed name is
        // confirmed with the second button, which starts the save.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditNameDialogFragment>().single()
        dialog.binding.editText.setText(name)
        dialog.binding.secondButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * firstOrNull gives null while no picker is shown, which the absence checks rely on.
     */
    private fun picker(activity: RingdroidEditActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ContactRingtoneFragment>().firstOrNull()

    /**
     * The list has no window to size it, so it is measured and laid out at 1080 by 1920 to bind
     * its rows. Only rows that fit become children, and both contacts do.
     */
    private fun shownNames(fragment: ContactRingtoneFragment): List<String> {
        val list = fragment.binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<android.widget.TextView>(com.elmeza.volume.booter.equalizer.R.id.tvContact)!!.text.toString()
        }
    }

    @Test
    fun savingForAContactWithPermissionsOpensThePickerListingTheContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // The stored light theme restyles the picker (ViewStateCollector kind 0): dark title on white.
        runBlocking { getSettings(context).edit { it[intPreferencesKey("THEME_ID")] = 7 } }
        val activity = saveForContact("mine")
        // The picker must hold both contacts and report theme 7 before the checks run. The stored
        // theme is removed right after, so it does not reach later tests.
        waitFor("the contact picker with the contacts") { picker(activity)?.adapter?.itemCount == 2 && picker(activity)?.adapter?.themeId == 7 }
        val fragment = picker(activity)!!
        runBlocking { getSettings(context).edit { it.remove(intPreferencesKey("THEME_ID")) } }
        assertEquals(ContextCompat.getColor(context, R.color.black1D1E20), fragment.binding.titleText.currentTextColor)
        assertEquals("CONTACT", activity.newFileKind)
        assertEquals(listOf("Ann Lee", "Bob Stone"), shownNames(fragment))
        // The row's star shows only for the starred contact.
        assertEquals(listOf("1", "0"), fragment.adapter.items.map { (it as Contact).starred })

        // Typing a name filters the list.
        fragment.binding.searchView.setQuery("bob", false)
        shadowOf(Looper.getMainLooper()).idle()
        // The filter matches "bob" against the second contact regardless of case, and an empty
        // query brings back both rows.
        assertEquals(listOf("Bob Stone"), shownNames(fragment))
        fragment.binding.searchView.setQuery("", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fragment.adapter.itemCount)

        // Robolectric's MediaStore gives the saved cut no uri, so the editor's handover (contactRingtone) is made
        // with one; tapping a contact writes it as its custom_ringtone.
        val ringtone = Uri.parse("content://media/external/audio/media/7")
        // The uri is handed to the view model, and after idling the picker holds the same uri as
        // ringtoneUri.
        activity.ringdroidViewModel.contactRingtone(ringtone)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ringtone, fragment.ringtoneUri)
        // Child 0 is the first contact, id "1". The tap's update reaches the provider with that
        // id, and the other row keeps null.
        fragment.binding.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ringtone.toString(), TestContactsProvider.rows["1"]!!["custom_ringtone"])
        assertNull(TestContactsProvider.rows["2"]!!["custom_ringtone"])

        // The back icon leaves the picker for the editor.
        fragment.binding.backIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(picker(activity))
    }

    @Test
    fun withoutThePermissionTheDialogShowsAndNothingIsWritten() {
        // No contacts permission is granted in this test, so the save shows PermissionDialog and
        // neither opens the picker nor writes a ringtone.
        val activity = saveForContact("mine")
        waitFor("the permission dialog") { activity.supportFragmentManager.fragments.any { it is PermissionDialog } }
        assertNull(picker(activity))
        assertTrue(TestContactsProvider.rows.values.all { it["custom_ringtone"] == null })

        // Accepting asks Android for both contacts permissions; once granted, the picker opens.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.btnAccept)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Compared as sets, so the order of the two requested permissions does not matter.
        // Clicking accept only asks, and the picker still waits for the result.
        assertEquals(setOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), request.requestedPermissions.toSet())
        assertNull(picker(activity))

        // The grant is added to the shadow application before the result is delivered, so any
        // permission check made on the result also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitFor("the contact picker") { picker(activity)?.adapter?.itemCount == 2 }
    }

    @Test
    fun deniedPermissionsOpenNoPicker() {
        // Here the permissions are neither granted in the shadow nor reported as granted. The
        // denied result leaves no picker and every custom_ringtone null.
        val activity = saveForContact("mine")
        waitFor("the permission dialog") { activity.supportFragmentManager.fragments.any { it is PermissionDialog } }
        activity.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().single().requireView().findViewById<android.view.View>(R.id.btnAccept)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(picker(activity))
        assertTrue(TestContactsProvider.rows.values.all { it["custom_ringtone"] == null })
    }
}
