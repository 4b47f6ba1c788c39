/*
 * Checks that a SessionStartTask of kind 1 moves stored data files to a new layout: it reads an
 * index naming a list, reads that list's block names, copies every non-empty block to a new file
 * name and removes the old index files. drainAgent posts a latch to the AnalyticsAgent and waits
 * up to 10 seconds for it to count down, so the work posted earlier has run by then. The files are
 * written in the layout the test sets: a count written as a short, followed by that many UTF
 * strings, or a length followed by that many bytes.
 */
package net.zallario

import analytics.AnalyticsAgent
import java.io.DataOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionStartTaskTest {

    private val agent = AnalyticsAgent.getInstance()

    private fun drainAgent() {
        val done = CountDownLatch(1)
        agent.post { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    /**
     * Opens a DataOutputStream on the file and closes it once the block has written.
     */
    private fun write(file: File, block: DataOutputStream.() -> Unit) = DataOutputStream(file.outputStream()).use(block)

    @Test
    fun startUpMovesTheOldSenderIndexAndBlocksToTheNewFormat() {
        val app = RuntimeEnvironment.getApplication()
        // The application's onCreate posted the start-up task (kind 1) to the agent; it has run.
        drainAgent()
        assertTrue(AgentCore.registered)

        val senderIndex = ServiceHub.getInstance().senderDispatcher.client.senderIndex
        // The base index lists one name, "session"; that list in turn names blocks "a" and "b".
        write(app.getFileStreamPath(".FlurrySenderIndex.info." + senderIndex.baseName)) { writeShort(1); writeUTF("session") }
        write(app.getFileStreamPath(".FlurrySenderIndex.info.session")) { writeShort(2); writeUTF("a"); writeUTF("b") }
        // Block a: length 3, the three payload bytes, then a trailing short of 0.
        write(app.getFileStreamPath(".flurrydatasenderblock.a")) { writeShort(3); write(byteArrayOf(1, 2, 3)); writeShort(0) }
        // Block b has length 0.
        write(app.getFileStreamPath(".flurrydatasenderblock.b")) { writeShort(0) }

        // Kind 1 with an empty argument list.
        agent.post(SessionStartTask(agent, app, ArrayList<Any>(), 1))
        drainAgent()

        // The new file holds only the three payload bytes, without the length fields.
        assertArrayEquals(byteArrayOf(1, 2, 3), app.getFileStreamPath(".yflurrydatasenderblock.a").readBytes())
        assertFalse(app.getFileStreamPath(".flurrydatasenderblock.a").exists())
        // A block of length 0 is skipped and its old file kept.
        assertFalse(app.getFileStreamPath(".yflurrydatasenderblock.b").exists())
        assertTrue(app.getFileStreamPath(".flurrydatasenderblock.b").exists())
        // The old indexes go; the block list, rewritten under the new prefix, is read back into the cache.
        assertFalse(app.getFileStreamPath(".FlurrySenderIndex.info." + senderIndex.baseName).exists())
        assertFalse(app.getFileStreamPath(".FlurrySenderIndex.info.session").exists())
        assertEquals(listOf("a", "b"), senderIndex.cache["session"])
    }
}
