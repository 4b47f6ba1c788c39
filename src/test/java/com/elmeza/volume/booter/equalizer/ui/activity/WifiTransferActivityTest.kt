package com.elmeza.volume.booter.equalizer.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.elmeza.volume.booter.equalizer.R
import android.webkit.MimeTypeMap
import app.equalizer.ui2.EqualizerFragment3
import com.elmeza.volume.booter.equalizer.service.WebService
import android.provider.Settings
import android.view.View
import app.base.BaseDialogFragment
import app.equalizer.ui.RequiredWifiDialogFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The Wi-Fi transfer screen (from MainActivity's source picker, or its own intent): the upload
 * server it starts, and a browser's requests to it over HTTP on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class WifiTransferActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Stays null when the screen never starts WebService, for example without Wi-Fi.
     */
    private var server: ServiceController<WebService>? = null

    @After
    fun stopServer() {
        // The looper is idled after destroy so work posted during shutdown runs before the next
        // test.
        server?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun connectWifi() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities with the Wi-Fi transport, attached to the active network; this only changes
        // what getNetworkCapabilities returns, and the screen hears of it through announceNetwork.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Android tells the screen's default-network callback what the active network is. */
    private fun announceNetwork() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork
        // Without connectWifi the callbacks receive empty capabilities, that is, a network with no
        // Wi-Fi transport.
        val capabilities = connectivity.getNetworkCapabilities(network) ?: ShadowNetworkCapabilities.newInstance()
        // Iterates over a copy of the callbacks, so a callback that registers or unregisters while
        // handling the change does not disturb the loop.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network!!, capabilities) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the screen; Android then creates the service the screen started. */
    private fun openScreen(): WifiTransferActivity = openScreenController().get()

    private fun openScreenController(
        intent: Intent = Intent(context, WifiTransferActivity::class.java)
    ): ActivityController<WifiTransferActivity> {
        // setup() takes the activity through create, start and resume before the network is
        // announced.
        val controller = Robolectric.buildActivity(WifiTransferActivity::class.java, intent).setup()
        announceNetwork()
        // The screen's base (BaseActivity) starts the player service first, as every screen does.
        var started = shadowOf(context as android.app.Application).nextStartedService
        while (started != null && started.component!!.className != WebService::class.java.name) {
            started = shadowOf(context as android.app.Application).nextStartedService
        }
        if (started != null) {
            assertEquals(WebService::class.java.name, started.component!!.className)
            // Flags 0 and start id 1, the same shape as a first start by Android.
            server = Robolectric.buildService(WebService::class.java, started).create().startCommand(0, 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** The shown address with this machine's loopback in place of the Wi-Fi address. */
    private fun local(activity: WifiTransferActivity): String {
        val shown = activity.binding.converter.text.toString()
        return "http://127.0.0.1:" + shown.substringAfterLast(':')
    }

    private fun get(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        // Reads the whole body as a string; HttpURLConnection throws when inputStream is read on
        // an error status, so this helper suits only successful requests.
        return connection.inputStream.use { String(it.readBytes()) }
    }

    private fun postFile(url: String, name: String, bytes: ByteArray): Int {
        // The multipart body has a plain "fileName" field, then the "file" part with the bytes,
        // then the closing boundary ending in "--".
        val boundary = "----wifitest"
        val body = ByteArrayOutputStream().apply {
            write(("--$boundary\r\nContent-Disposition: form-data; name=\"fileName\"\r\n\r\n$name\r\n").toByteArray())
            write(("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$name\"\r\n" +
                "Content-Type: audio/mpeg\r\n\r\n").toByteArray())
            write(bytes)
            write("\r\n--$boundary--\r\n".toByteArray())
        }.toByteArray()
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        // A fixed length sends a Content-Length equal to the body size instead of a chunked body.
        connection.setFixedLengthStreamingMode(body.size)
        connection.outputStream.use { it.write(body) }
        // The response body is closed after reading the code; for an error status inputStream
        // would throw here.
        return connection.responseCode.also { connection.inputStream.close() }
    }

    @Test
    fun uploadFromBrowserLandsInTheWifiTransferFolder() {
        connectWifi()
        val picker = openSourcePicker()
        // The remote config's free quota ("TrialWifi", 5 by default), as the splash loads it.
        ads.CemAdManager.instance!!.adManager.trialWifi = 5
        picker.tapSource("Wi-Fi transfer")
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(WifiTransferActivity::class.java.name, intent.component!!.className)
        shadowOf(context as android.app.Application).clearStartedServices() // MainActivity's player
        val activity = openScreenController(intent).get()
        val shown = activity.binding.converter.text.toString()
        assertTrue(shown, shown.matches(Regex("http://[0-9.]+:[0-9]+")))
        assertTrue(WebService.running)

        val page = get(local(activity) + "/")
        assertTrue(page.contains("<input id=\"files\" type=\"file\""))

        // The bytes repeat every 251, so a dropped or shifted chunk would not compare equal.
        val song = ByteArray(70_000) { (it % 251).toByte() }
        assertEquals(200, postFile(local(activity) + "/files", "song.mp3", song))

        val file = File(context.getExternalFilesDir(null), "WifiTransfer/song.mp3")
        assertArrayEquals(song, file.readBytes())
        val progress = JSONObject(get(local(activity) + "/progress/song.mp3"))
        assertEquals("song.mp3", progress.getString("fileName"))
        assertEquals(song.size.toLong(), progress.getLong("size"))
        // A finished upload reports progress of exactly 1.0.
        assertEquals(1.0, progress.getDouble("progress"), 0.0)
        // The song counts against the free Wi-Fi quota the source picker checks.
        val preferences = context.getSharedPreferences("com.fatherofapps.androidbase", Context.MODE_PRIVATE)
        assertEquals(1, preferences.getInt("SIZE_SONG_ADD_WIFI", 0))

        // Back in the app, the Wi-Fi files icon over the pager lists the received song.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.imgWifiFiles)!!.performClick()
        // The safe cast yields null while another fragment occupies the container, so the poll
        // simply continues.
        idleUntil { (main.supportFragmentManager.findFragmentById(main.binding.d.id) as? EqualizerFragment3)?.adapter?.itemCount == 1 }
        val received = main.supportFragmentManager.findFragmentById(main.binding.d.id) as EqualizerFragment3
        assertEquals("WifiTransfer", received.binding.toolbar.tvTitle.text.toString())
        assertEquals(listOf("song.mp3"), received.adapter.songs.map { it!!.song.name })

        // The page lists the folder, sends a song back and deletes it.
        val listed = JSONArray(get(local(activity) + "/files")).getJSONObject(0)
        assertEquals("song.mp3", listed.getString("name"))
        // 70000 bytes / 1024 = 68.359375, shown as "68.36KB".
        assertEquals("68.36KB", listed.getString("size"))
        val download = URL(local(activity) + "/files/song.mp3").openConnection() as HttpURLConnection
        assertEquals("attachment;filename=song.mp3", download.getHeaderField("Content-Disposition"))
        assertArrayEquals(song, download.inputStream.use { it.readBytes() })
        val delete = URL(local(activity) + "/files/song.mp3").openConnection() as HttpURLConnection
        // The delete is sent as a POST with the form field _method=delete rather than as an HTTP
        // DELETE.
        delete.requestMethod = "POST"
        delete.doOutput = true
        delete.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        delete.outputStream.use { it.write("_method=delete".toByteArray()) }
        assertEquals(200, delete.responseCode)
        assertFalse(file.exists())
        // After the delete the folder listing is an empty JSON array.
        assertEquals("[]", get(local(activity) + "/files"))
    }

    @Test
    fun withoutWifiTheScreenAsksToTurnItOn() {
        val activity = openScreen()
        // Without Wi-Fi no WebService is started and the address text stays empty.
        assertNull(server)
        assertEquals("", activity.binding.converter.text.toString())
        val dialog = activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG) as RequiredWifiDialogFragment
        assertTrue(dialog.isShowing)
        dialog.requireView().findViewById<View>(R.id.btnTurnOn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The turn-on button opens the system Wi-Fi settings and dismisses the dialog.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertNull(activity.supportFragmentManager.findFragmentByTag(BaseDialogFragment.TAG))
    }

    @Test
    fun tappingTheAddressCopiesIt() {
        connectWifi()
        val activity = openScreen()
        activity.binding.converter.performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        // The clipboard receives exactly the shown address.
        assertEquals(activity.binding.converter.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(context.getString(R.string.copy_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun progressOfAnotherNameIsEmptyAndMissingFilesAreNotFound() {
        connectWifi()
        val activity = openScreen()
        // Progress for a name that was never uploaded is an empty JSON object.
        assertEquals("{}", get(local(activity) + "/progress/other.mp3"))
        assertEquals("text/css", (URL(local(activity) + "/css/index.css").openConnection() as HttpURLConnection).contentType)
        val missing = URL(local(activity) + "/images/none.png").openConnection() as HttpURLConnection
        assertEquals(404, missing.responseCode)
        // A name that leads out of the Wi-Fi folder is not served.
        File(context.getExternalFilesDir(null), "secret.txt").writeText("x")
        // %2F encodes "/", so the requested name is "../secret.txt", one level above the
        // WifiTransfer folder.
        val outside = URL(local(activity) + "/files/..%2Fsecret.txt").openConnection() as HttpURLConnection
        assertEquals(404, outside.responseCode)
    }

    @Test
    fun closingTheScreenStopsTheServer() {
        connectWifi()
        val controller = openScreenController()
        // The toolbar's left icon finishes the screen.
        controller.get().binding.toolbar.imgLeft.performClick()
        assertTrue(controller.get().isFinishing)
        // Only when the lifecycle reaches destroy is the service stop recorded.
        controller.pause().stop().destroy()
        assertEquals(WebService::class.java.name, shadowOf(context as android.app.Application).nextStoppedService.component!!.className)
    }
}
