/*
 * Static helpers for activities and TextViews: starting intents, sharing a text, painting or
 * clearing a gradient on text, and reading stored locale tags. The gradient calls come in pairs. y
 * puts a LinearGradient shader on the TextView's paint and d takes it off, and both end with
 * invalidate so the change is redrawn. x reads one XML record file and deletes it when no tags
 * come out of it. The instance methods are empty hooks for subclasses to override, and the
 * companion holds everything else.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.Xml
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import java.io.FileNotFoundException
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The app's activity and text helpers (R8 moved them into this package; they are not Glide's).
 */
open class e_2 {
    /**
     * The Mobile Ads SDK's full-screen content callback, which R8 merged into this class: q a click,
     * r a dismissal, s a failed show, t a shown ad. No ad is shown in this build.
     */
    open fun q() {}
    open fun r() {}
    open fun s(error: i8.a_2) {}
    open fun t() {}

    companion object {
    /** The Mediation Test Suite's event log, also R8-merged here: it sends nothing in this build. */
    @JvmStatic
    fun o(event: Any, context: android.content.Context) {}
    /** A pool of `size` holders made by the factory (Glide's FactoryPools.threadSafe). */
    @JvmStatic
    fun B(size: Int, factory: factory.PoolFactory) = pools.ObjectPool(size, factory)

    /** A script number as an int (the measurement SDK's helper R8 merged here); null is 0. */
    @JvmStatic
    fun f0(value: Double?): Int = value?.toInt() ?: 0

    /** Starts the intent from the activity. */
    @JvmStatic
    fun A(activity: Activity, intent: Intent) = activity.startActivity(intent)

    /** Opens the app of the package (its launcher activity); a package without one opens nothing. */
    @JvmStatic
    fun u(activity: Activity, packageName: String) {
        activity.packageManager.getLaunchIntentForPackage(packageName)?.let { activity.startActivity(it) }
    }

    /** Shares the app's store link as text through the chooser. */
    @JvmStatic
    fun z(activity: Activity) = activity.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.setting_share_text)),
            null
        )
    )
    /** Clears a text gradient, so the text is drawn in its plain colour again. */
    @JvmStatic
    fun d(textView: TextView) {
        textView.paint.shader = null
        // Changing the paint does not redraw the view by itself, so without this the old gradient
        // would stay on screen.
        textView.invalidate()
    }

    /** Draws the text in a left-to-right gradient of the three colour resources. */
    @JvmStatic
    fun y(textView: TextView, startColor: Int, centerColor: Int, endColor: Int) =
        gradient(textView, startColor, centerColor, endColor)

    /** Draws the text in a left-to-right gradient of the two colour resources. */
    @JvmStatic
    fun y(textView: TextView, startColor: Int, endColor: Int) = gradient(textView, startColor, endColor)

    /**
     * The gradient runs from x = 0 to the measured width of the current text. For text measuring
     * 120 px, the start colour is at the left edge and the end colour at 120 px. CLAMP keeps the
     * end colour past that point. The y end is textSize, so the gradient also tilts slightly
     * downward. The width is measured now, so later text changes keep the old span until y is
     * called again.
     */
    private fun gradient(textView: TextView, vararg colorRes: Int) {
        val context = textView.context
        val width = textView.paint.measureText(textView.text.toString())
        // The positions argument is null, so the colours are spread evenly: with three colour ids,
        // the centre colour falls at half the width.
        textView.paint.shader = LinearGradient(
            0f, 0f, width, textView.textSize,
            colorRes.map { ContextCompat.getColor(context, it) }.toIntArray(),
            null, Shader.TileMode.CLAMP
        )
        textView.invalidate()
    }

    /** AppCompat's stored app locales (AppLocalesStorageHelper.readLocales): the tags its record file keeps, or "". */
    @JvmStatic
    fun x(context: Context): String {
        // openFileInput resolves this name inside the app's private files directory.
        val file = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
        // No record file means no stored locales, so "" is returned and no file is touched.
        val stream = try { context.openFileInput(file) } catch (e: FileNotFoundException) { return "" }
        var locales = ""
        // use closes the stream even when parsing throws.
        stream.use {
            try {
                val parser = Xml.newPullParser().apply { setInput(it, "UTF-8") }
                // Events are scanned until the first locales start tag. Its attribute becomes the
                // result, and any later tags are never read.
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name == "locales") {
                        // A locales tag without the attribute also yields "".
                        locales = parser.getAttributeValue(null, "application_locales") ?: ""
                        break
                    }
                }
            } catch (e: XmlPullParserException) {
            } catch (e: IOException) {
            }
        }
        // A record that gave no tags is removed, whether it had no attribute, an empty value or
        // unreadable XML, so later calls take the no-file path.
        if (locales.isEmpty()) context.deleteFile(file)
        return locales
    }
}
}
