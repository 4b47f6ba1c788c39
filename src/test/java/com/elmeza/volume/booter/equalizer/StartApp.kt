/*
 * Walks the app's screens by following intents. start() resolves each intent to an activity class,
 * builds and sets up that activity, and waits for the next intent it starts. It then prints the
 * activity's visible texts, saves a PNG of its window and continues with that next intent. The
 * walk stops when an activity starts nothing within the wait. createPlayerService must run before
 * the first activity, because every screen binds the player service.
 */
package com.elmeza.volume.booter.equalizer

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app the way Android does: the Application named in the manifest, then the activity
 * the manifest marks as launcher, then each activity it starts, until one stops starting others.
 * Android creates a service when an activity binds it; Robolectric doesn't, so the player service
 * that every activity binds (BaseActivity) is created up front and its binder handed to
 * bindService.
 * Every screen's texts are printed and the screen is saved as target/screens/<Activity>.png.
 * Run with `mvn -B -q test -Dtest=StartApp`; the name matches none of surefire's default test
 * patterns, so `mvn verify` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        println("Application: ${application.javaClass.name}")
        createPlayerService()
        var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
        // checkNotNull throws IllegalStateException with this message when the package has no
        // launcher intent.
        checkNotNull(intent) { "The manifest names no launcher activity" }
        val screens = File("target/screens").apply { mkdirs() }
        while (intent != null) {
            // Explicit intents name their class. Implicit ones are resolved through the package
            // manager, and !! fails when nothing matches.
            val className = intent.component?.className
                ?: application.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // The wait comes before printing and saving, so the texts and the picture show the
            // screen after its startup work has run.
            val next = waitForNextActivity(activity)
            println("Screen: ${activityClass.simpleName}" + (next?.let { " -> starts ${it.component?.className}" } ?: ""))
            printTexts(activity.window.decorView, "  ")
            val file = File(screens, "${activityClass.simpleName}.png")
            save(activity.window.decorView, file)
            println("  saved ${file.path}")
            intent = next
        }
    }

    private fun createPlayerService() {
        val application = RuntimeEnvironment.getApplication()
        val intent = Intent(application, VolumeBoosterService::class.java)
        // create() runs the service's onCreate. Its onBind result is then registered, so
        // bindService to this ComponentName gets that binder.
        val service = Robolectric.buildService(VolumeBoosterService::class.java, intent).create().get()
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, VolumeBoosterService::class.java), service.onBind(intent)
        )
    }

    /**
     * Runs the main looper, with time passing, until the activity starts another one or it settles
     * for 5 seconds; background work (the launcher's config load) gets real time between steps.
     */
    private fun waitForNextActivity(activity: Activity): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        // 50 rounds, each idling the looper 100 ms and then sleeping 100 ms of real time: at most
        // 5 s of looper time and about 5 s of wall time.
        repeat(50) {
            looper.idleFor(Duration.ofMillis(100))
            // repeat is inline, so this return leaves waitForNextActivity itself as soon as an
            // intent is queued.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun printTexts(view: View, indent: String) {
        // isShown is false for a hidden view or a view with a hidden ancestor, so that whole
        // subtree is skipped.
        if (!view.isShown) return
        when (view) {
            is TextView -> if (view.text.isNotEmpty()) println("$indent\"${view.text}\"")
            is ImageView -> view.contentDescription?.let { println("$indent[$it]") }
        }
        if (view is ViewGroup) {
            // Children keep the same indent, so the output is a flat list in drawing order.
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
        }
    }

    private fun save(root: View, file: File) {
        // Relies on the decor view having been laid out, since createBitmap rejects a zero width
        // or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument has no effect. use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
