/*
 * Drives the theme picker from MainActivity's settings icon through the settings list's theme row.
 * It then checks what Apply stores under THEME_ID in the DataStore settings and how the app
 * restyles. Each test starts non-VIP with no stored theme, so storedTheme() reads null until Apply
 * writes one. openThemes builds the activity and walks the taps, and tapTheme selects a row whose
 * position is the theme id. Checks poll with idleUntil because the DataStore writes and the
 * restyling are asynchronous, and the VIP path fakes a completed purchase through BillingManager's
 * listener.
 */
package app.equalizer.ui2

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity
import com.elmeza.volume.booter.equalizer.ui.activity.WifiTransferActivity
import android.os.Looper
import android.view.View
import ads.BillingManager
import ads.CemAdManager
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.ui.getSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowSystemClock
import state.PremiumDialogState
import java.time.Duration

/**
 * The theme screen: the settings' theme row opens SettingsFragment through SettingsState; Apply
 * stores THEME_ID and MainActivity restyles; themes 6 to 10 need VIP. The settings screen is pushed
 * over MainActivity as the other settings tests push it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ThemeScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val themeKey = intPreferencesKey("THEME_ID")
    private lateinit var activity: MainActivity

    /**
     * Like the other tests' waits, but capped at 3 s and without moving the clock, so callers
     * advance it themselves before taps.
     */
    private fun idleUntil(condition: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 3_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!condition() && System.currentTimeMillis() < deadline)
    }

    /**
     * Reads the first snapshot of the settings; null when no theme is stored.
     */
    private fun storedTheme(): Int? = runBlocking { getSettings(context).data.first()[themeKey] }

    @Before
    fun startAsTheSplashLeavesIt() {
        createBoundPlayerService()
        CemAdManager.instance = CemAdManager(context)
        CemAdManager.instance!!.adManager.mmkv.putBoolean("KEY_IS_VIP", false)
        // Removing the key makes every test start with no stored theme, which the null check after
        // a refused Apply relies on.
        runBlocking { getSettings(context).edit { it.remove(themeKey) } }
    }

    @After
    fun clearVip() {
        CemAdManager.instance?.adManager?.mmkv?.putBoolean("KEY_IS_VIP", false)
    }

    /** Settings' theme row: its interstitial never loads, so the theme screen opens straight away. */
    private fun openThemes(): SettingsFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // About 400 ms of idling so MainActivity finishes its start-up work before the settings
        // icon is tapped.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        activity.findViewById<View>(R.id.imgSettings)!!.performClick()
        // Waits until SettingFragment is resumed before its rows are tapped.
        idleUntil { (activity.supportFragmentManager.findFragmentById(activity.binding.d.id) as? SettingFragment)?.isResumed == true }
        val settings = activity.supportFragmentManager.findFragmentById(activity.binding.d.id) as SettingFragment
        // Moves past the tap window before the theme row is tapped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        settings.requireView().findViewById<View>(R.id.layoutTheme)!!.performClick()
        // SettingsFragment is the theme screen, a different class from SettingFragment.
        idleUntil { activity.supportFragmentManager.fragments.any { it is SettingsFragment && it.isResumed } }
        return activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    private fun tapTheme(screen: SettingsFragment, position: Int) {
        screen.binding.rcvTheme.scrollToPosition(position)
        // The row only gets a view holder after layout, so this waits for it rather than assuming
        // the scroll is done.
        idleUntil { screen.binding.rcvTheme.findViewHolderForAdapterPosition(position) != null }
        screen.binding.rcvTheme.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Adapter positions equal theme ids here; for example, tapping row 6 waits for
        // selectedThemeId to become 6.
        idleUntil { screen.selectedThemeId == position }
    }

    @Test
    fun applyingThemeThreeStoresItAndTheTabBarTakesItsColours() {
        val screen = openThemes()
        tapTheme(screen, 3)
        screen.binding.btnApply.performClick()
        // Both the stored value and the activity's themeIndex must reach 3 before the colours are
        // read.
        idleUntil { storedTheme() == 3 && activity.themeIndex == 3 }

        assertEquals(3, storedTheme())
        // Asks the tab bar's text colours for the selected state, with 0 when no state matches;
        // theme 3 gives purple8960FF.
        val selected = activity.binding.o.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0)
        assertEquals(context.getColor(R.color.purple8960FF), selected)
    }

    @Test
    fun aVipThemeOpensThePremiumOfferUntilAPurchaseUnlocksIt() {
        val screen = openThemes()
        tapTheme(screen, 6)
        screen.binding.btnApply.performClick()
        // Theme 6 is locked for a non-VIP user, so Apply opens the premium offer instead of
        // storing the theme.
        idleUntil { activity.supportFragmentManager.fragments.any { it is RemoveFragment && it.isResumed } }

        val offer = activity.supportFragmentManager.fragments.filterIsInstance<RemoveFragment>().single()
        assertEquals(PremiumDialogState, activity.mainViewModel().fragmentsFlow.value)
        // The refused Apply stored nothing.
        assertNull(storedTheme())

        // Play hands over a paid purchase of the premium product after the offer's buy.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        offer.binding.btnBuy.performClick()
        idleUntil()
        // An OK result with one purchase whose JSON names the premium product, handed to the same
        // listener that the billing library calls.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        BillingManager.getInstance(context).purchaseUpdateListener.onPurchasesUpdated(ok, mutableListOf(Purchase(
            """{"productIds":["${BillingManager.PRODUCT_PREMIUM}"],"purchaseToken":"t","purchaseState":0,"acknowledged":true}""", "")))
        // The purchase is handled asynchronously, so Apply is only retried once the ad manager
        // reports VIP.
        idleUntil { CemAdManager.instance!!.isVip }

        screen.binding.btnApply.performClick()
        // Checks the theme screen's own background by the drawable resource it was created from.
        val black = { shadowOf(screen.binding.root.background).createdFromResId == R.drawable.bg_gradient_black }
        idleUntil { storedTheme() == 6 && black() }
        assertEquals(6, storedTheme())
        // ThemeStyler restyles the open theme screen for the stored theme.
        assertTrue(black())
    }

    @Test
    fun theStoredThemeRestylesTheWidgetAndWifiScreens() {
        runBlocking { getSettings(context).edit { it[themeKey] = 8 } }
        // Backgrounds are compared through their constant state, so one loaded from bg_brick
        // matches even though the drawable objects differ.
        val brick = ContextCompat.getDrawable(context, R.drawable.bg_brick)!!.constantState
        // Theme 8 is stored before any of the three screens is built, so each reads it as it
        // starts.
        val user = Robolectric.buildActivity(WidgetUserActivity::class.java,
            Intent(context, WidgetUserActivity::class.java).putExtra("Widget_id", 5).putExtra("widget_size", 0)).setup().get()
        val detail = Robolectric.buildActivity(DetailWidgetActivity::class.java).setup().get()
        val wifi = Robolectric.buildActivity(WifiTransferActivity::class.java).setup().get()
        // Waits on the last screen built, then checks all three.
        idleUntil { wifi.binding.root.background?.constantState == brick }
        assertEquals(brick, user.binding.root.background?.constantState)
        assertEquals(brick, detail.binding.root.background?.constantState)
        assertEquals(brick, wifi.binding.root.background?.constantState)
    }
}

