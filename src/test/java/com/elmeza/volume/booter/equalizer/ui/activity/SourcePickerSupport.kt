/*
 * Helpers for source picker tests: looper waits, opening SourcePlayingActivity from MainActivity
 * as a user would, and tapping a source row in its music tab.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ads.CemAdManager
import app.equalizer.ui2.createBoundPlayerService
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A few turns of the main looper, for work that follows a tap at once. */
fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

/**
 * Unlike the playback idleUntil, this one idles at least once, gives up after five seconds, and
 * then moves the system clock a second ahead, so time checks in the next step see time pass.
 */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    } while (!condition() && System.currentTimeMillis() < deadline)
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
}

/** MainActivity from the start, then its mini-player's source icon opens the source picker. */
fun openSourcePicker(): SourcePlayingActivity {
    // Sets the ad manager before MainActivity is built.
    CemAdManager.instance = CemAdManager(RuntimeEnvironment.getApplication())
    // The user lets the app read songs and videos (the source rows ask before they open).
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_VIDEO
    )
    createBoundPlayerService()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The click must start SourcePlayingActivity, and its intent then builds the picker that is
    // returned.
    main.binding.j.performClick()
    val intent = shadowOf(main).nextStartedActivity
    assertEquals(SourcePlayingActivity::class.java.name, intent.component!!.className)
    val picker = Robolectric.buildActivity(SourcePlayingActivity::class.java, intent).setup().get()
    settle()
    return picker
}

/** The list's row at position, laid out as on a screen (the pager's pages get no size here). */
fun RecyclerView.row(position: Int): View {
    // An exact 1080 by 1920 measure and layout make the list bind its view holders. A position
    // that is not laid out, or -1 from a name that isn't found, throws on !!.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The "music" tab's row of a source (Music library, Dropbox, Wi-Fi transfer, Video), tapped. */
fun SourcePlayingActivity.tapSource(name: String) {
    // Tab index 1 is the music tab, and secondFragment is expected once it is selected and the
    // looper has settled.
    binding.tabLayout.getTabAt(1)!!.select()
    settle()
    val tab = secondFragment!!
    // Casts each item to AppInstalled and matches on appName exactly.
    val position = tab.adapter.items.indexOfFirst { (it as com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled).appName == name }
    tab.binding.sourceList.row(position).performClick()
    settle()
}
