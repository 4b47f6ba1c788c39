/*
 * Exercises RingdroidViewModel's two outputs: the state flow after saving a cut, and the text flow
 * that holds a save path. Each test waits on the flow with a 5-second timeout, then idles the main
 * looper so that work posted there finishes before the assertions run.
 */
package com.elmeza.volume.booter.equalizer.vm

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.RingtoneTooSmall
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RingdroidViewModelTest {

    /** A cut of 512 bytes or less is deleted and reported as too small; nothing is registered. */
    @Test
    fun tooSmallSelectionGivesTooSmallState() {
        val context = RuntimeEnvironment.getApplication()
        val model = RingdroidViewModel(context)
        // 300 bytes lies under the 512-byte limit, so the save must take the too-small path.
        val file = File(context.filesDir, "short.wav").apply { writeBytes(ByteArray(300)) }

        model.saveRingtone("short", file.absolutePath, 0, "RINGTONES")
        val result = runBlocking { withTimeout(5000) { model.state.first { it == RingtoneTooSmall } } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RingtoneTooSmall, result)
        // The too-small file is removed from disk.
        assertFalse(file.exists())
    }

    /** The save path is named after the title, with the extension asked for, and cleared after. */
    @Test
    fun saveSetsThePathAndClearSavePathEmptiesIt() {
        val model = RingdroidViewModel(RuntimeEnvironment.getApplication())
        model.save("My tone", "m4a")
        // first skips empty values, so this waits for the first real path.
        val path = runBlocking { withTimeout(5000) { model.text.first { it.isNotEmpty() } } }
        // The path is also the assertion message, so a failure shows what was produced.
        assertTrue(path, path.endsWith("/My tone.m4a"))

        model.clearSavePath()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", model.text.value)
    }
}
