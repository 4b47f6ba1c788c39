/*
 * Each test starts from openGallery. It installs a new process-wide CemAdManager with the VIP flag
 * cleared, binds the player service, builds MainActivity, taps the widgets icon and waits until
 * HomeFragment fills the main container. Tests reach the fragment through gallery(), tap grid rows
 * through tap() and wait with idleUntil. Started activities are read from the shadow activity's
 * queue of started intents. The detail screen is built from the exact intent the gallery started,
 * so the JSON extra reaches it unchanged.
 */
package app.widgets

import ads.CemAdManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View.MeasureSpec
import android.view.View
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.ui.getSettings
import com.elmeza.volume.booter.equalizer.R
import kotlinx.coroutines.runBlocking
import app.equalizer.ui2.HomeFragment
import app.equalizer.ui2.RemoveFragment
import coroutine.EqualizerToggleLogger
import state.PremiumDialogState
import app.equalizer.ui2.createBoundPlayerService
import com.elmeza.volume.booter.equalizer.data.model.entity.ListWidgetItem
import com.elmeza.volume.booter.equalizer.data.model.entity.SquareListItem
import com.elmeza.volume.booter.equalizer.service.idleUntil
import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import state.HomeState
import state.VipRequiredEvent
import widget.IntList
import java.time.Duration

/**
 * The widget gallery: MainActivity's widgets icon pushes HomeFragment (HomeState); its size tabs list the
 * styles, a free style opens the detail screen, which pins it; a VIP style asks a free user for VIP instead.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetGalleryTest {
    private lateinit var activity: MainActivity

    @Before
    fun openGallery() {
        // The splash keeps the process-wide ad manager; the user is not VIP.
        CemAdManager.instance = CemAdManager(RuntimeEnvironment.getApplication())
        // With the flag false, isPremium reports a free user, which the VIP test asserts before
        // tapping.
        CemAdManager.instance!!.adManager.mmkv.putBoolean("KEY_IS_VIP", false)
        createBoundPlayerService()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The widgets icon over the pager sends HomeState.
        activity.findViewById<android.view.View>(com.elmeza.volume.booter.equalizer.R.id.imgWidgets)!!.performClick()
        idleUntil { gallery() != null }
    }

    /**
     * Returns null while the container is empty or holds another fragment.
     */
    private fun gallery() = activity.supportFragmentManager.findFragmentById(activity.binding.d.id) as? HomeFragment

    /** Taps the grid's row of the item at position, as a user does. */
    private fun tap(fragment: HomeFragment, position: Int) {
        val list = fragment.binding.rcvWidget
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null. The 1080 × 4000 size leaves room for
        // every row.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aFreeStyleOpensItsDetail() {
        val fragment = gallery()!!
        // The gallery shows three size tabs.
        assertEquals(3, fragment.binding.tabLayout.tabCount)
        // The 4x2 tab lists each style by its 4x2 preview.
        fragment.binding.tabLayout.getTabAt(1)!!.select()
        // Idling lets the tab selection refill the adapter before its items are read.
        shadowOf(activity.mainLooper).idle()
        val shown = fragment.adapter.items
        assertEquals(6, shown.size)
        // Every item in the 4x2 tab must have the RECTANGLE layout type, compared by ordinal.
        assertTrue(shown.all { it.type == ListWidgetItem.Type.RECTANGLE.ordinal })

        // The test expects the row at position 4 to carry style group 4, whose last widget is the
        // 4x2 one.
        tap(fragment, 4)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the queue, so the later null check in the
        // VIP test starts from an empty queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailWidgetActivity::class.java.name, started.component!!.className)
        val item = Gson().fromJson(started.getStringExtra("ACTION_CLICK_WIDGET"), SquareListItem::class.java)
        assertEquals(4, item.widgetItem.id)
        assertEquals(IntList.w4x2, item.widgetItem.result.last().sizeWidget)

        // The detail shows the style's previews and pins its 4x2 widget.
        val manager = AppWidgetManager.getInstance(activity)
        // Pin requests are enabled before the detail is built, or the add button could not pin.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        val detail = Robolectric.buildActivity(DetailWidgetActivity::class.java, started).setup().get()
        assertNotNull(detail.binding.imgCheck2x2.drawable)
        assertNotNull(detail.binding.imgCheck4x2.drawable)
        // The clock is moved forward before the tap, just as the other tests do before each click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        detail.binding.btnAdd4x2.performClick()
        val placed = { manager.getAppWidgetIds(ComponentName(activity, Widget4x2Provider::class.java)) }
        idleUntil { placed().isNotEmpty() }
        // A single tap must place exactly one 4x2 widget.
        assertEquals(1, placed().size)
    }

    @Test
    fun theCrownOpensThePremiumOfferAndTheEqualizerStyleCarriesThePresets() {
        val fragment = gallery()!!
        // The equalizer style (group 3) carries the presets' bands that loadBands loaded.
        tap(fragment, 3)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val item = Gson().fromJson(shadowOf(activity).nextStartedActivity.getStringExtra("ACTION_CLICK_WIDGET"), SquareListItem::class.java)
        // The first widget of the equalizer group must carry one equalizer per preset.
        assertEquals(EqualizerToggleLogger.getPresets().size, item.widgetItem.result.first().equalizer!!.size)

        val crown = fragment.binding.toolbar.ivImage2
        assertEquals(View.VISIBLE, crown.visibility)
        crown.performClick()
        // The crown must both attach RemoveFragment and set the view model's fragment state to
        // PremiumDialogState.
        idleUntil { activity.supportFragmentManager.fragments.any { it is RemoveFragment } }
        assertEquals(PremiumDialogState, activity.mainViewModel().fragmentsFlow.value)
    }

    @Test
    fun theStoredThemeRestylesTheGallery() {
        val fragment = gallery()!!
        val theme = intPreferencesKey("THEME_ID")
        // Drawables are compared by constant state, because each getDrawable call returns a new
        // object that shares the resource's state.
        val brick = ContextCompat.getDrawable(activity, R.drawable.bg_brick)!!.constantState
        // Stores theme 8 in the settings. The fragment must switch its root background to
        // bg_brick.
        runBlocking { getSettings(activity).edit { it[theme] = 8 } }
        try {
            idleUntil { fragment.binding.root.background?.constantState == brick }
            assertEquals(brick, fragment.binding.root.background?.constantState)
        } finally {
            // The key is removed even when the wait fails, so later tests see the default theme.
            runBlocking { getSettings(activity).edit { it.remove(theme) } }
        }
    }

    @Test
    fun aVipStyleAsksAFreeUserForVipAndOpensNoDetail() {
        val fragment = gallery()!!
        assertFalse(CemAdManager.instance!!.isPremium())
        // No shipped style is VIP: the gate reads the tapped item from the gallery's list.
        fragment.items.element = listOf(SquareListItem((fragment.items.element[0] as SquareListItem).widgetItem, true))

        tap(fragment, 0)
        idleUntil { activity.mainViewModel().fragmentsFlow.value == VipRequiredEvent }
        // A free user's tap must start no activity. An empty queue gives null.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
