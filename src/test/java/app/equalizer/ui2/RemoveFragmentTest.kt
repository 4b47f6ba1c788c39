/*
 * Runs the premium offer end to end under Robolectric. Each test builds MainActivity, selects tab
 * 3 so MusicFragment resumes, and taps its toolbar's left image. It then waits for the view
 * model's fragmentsFlow to hold PremiumDialogState and for a RemoveFragment with TYPE_SHOW
 * "REMOVE" to resume. Results are judged only by the KEY_IS_VIP flag in CemAdManager's mmkv and by
 * the latest toast. Play's answers are injected straight into BillingManager's
 * purchaseUpdateListener.
 */
package app.equalizer.ui2

import android.content.Context
import android.os.Looper
import ads.BillingManager
import ads.CemAdManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import state.PremiumDialogState
import java.time.Duration

/**
 * The premium offer pushed over MainActivity for PremiumDialogState, as MainCallback pushes
 * MediaLoaderFactory's "REMOVE" screen; buying goes through the billing stand-in, which answers
 * unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class RemoveFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    private val isVip get() = CemAdManager.instance!!.adManager.mmkv.getBoolean("KEY_IS_VIP", false)

    /** Idles the main looper until the condition holds; the purchase is routed on the IO dispatcher. */
    private fun idleUntil(condition: () -> Boolean = { false }) {
        // The loop runs at least once. With the default false condition, idleUntil() keeps idling
        // for the full 5 seconds, which is how the pending-purchase case waits out any late toast.
        val deadline = System.currentTimeMillis() + 5_000
        do {
            // Each pass drains the main looper and then sleeps 20 ms so work on the IO dispatcher
            // can finish and post back. At the deadline the loop gives up silently, leaving the
            // caller's assertion to fail.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!condition() && System.currentTimeMillis() < deadline)
    }

    @Before
    fun startAsTheSplashLeavesIt() {
        // The player service is set up first, before anything builds MainActivity. A fresh ad
        // manager is then installed with the flag cleared, so every test starts non-VIP.
        createBoundPlayerService()
        CemAdManager.instance = CemAdManager(context)
        CemAdManager.instance!!.adManager.mmkv.putBoolean("KEY_IS_VIP", false)
    }

    @After
    fun clearVip() {
        // The null-checked calls let the reset still run when a test failed before the instance
        // was set, so an unlock never carries into the next test.
        CemAdManager.instance?.adManager?.mmkv?.putBoolean("KEY_IS_VIP", false)
    }

    /** The Music tab's crown puts the premium state; the offer is pushed for it. */
    private fun openOffer(): RemoveFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting this tab makes the pager create MusicFragment. The wait below returns once
        // that fragment is resumed.
        activity.binding.o.getTabAt(3)!!.select()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MusicFragment && it.isResumed } }
        return tapCrown()
    }

    private fun tapCrown(): RemoveFragment {
        // The clock moves a second first so the crown tap clears the 500 ms tap guard. This
        // matters because closeRemovesTheOverlay calls tapCrown a second time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val music = activity.supportFragmentManager.fragments.filterIsInstance<MusicFragment>().single()
        music.binding.toolbar.imgLeft.performClick()
        // The view model sets the state on its IO dispatcher.
        idleUntil { music.mainViewModel.fragmentsFlow.value == PremiumDialogState }
        // The assert is repeated after the wait because idleUntil gives up without failing.
        assertEquals(PremiumDialogState, music.mainViewModel.fragmentsFlow.value)

        // MainCallback pushes the offer for that state.
        idleUntil { activity.supportFragmentManager.fragments.any { it is RemoveFragment && it.isResumed } }
        val offer = activity.supportFragmentManager.fragments.filterIsInstance<RemoveFragment>().single()
        // The argument proves the fragment was pushed for the "REMOVE" screen and not for another
        // TYPE_SHOW.
        assertEquals("REMOVE", offer.requireArguments().getString("TYPE_SHOW"))
        // The buttons drop taps within 500 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        return offer
    }

    private fun playDelivers(json: String) {
        // An OK response carrying one purchase mirrors Play's callback after a billing flow. The
        // Purchase is built from the given JSON with an empty signature.
        val result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        BillingManager.getInstance(context).purchaseUpdateListener
            .onPurchasesUpdated(result, mutableListOf(Purchase(json, "")))
    }

    @Test
    fun buyingWithTheStoreAnsweringUnpaidLeavesTheUserNonVip() {
        val offer = openOffer()
        // The buy request itself is answered unpaid, so in these tests only playDelivers can
        // unlock VIP.
        offer.binding.btnBuy.performClick()
        val failed = context.getString(R.string.buy_failed)
        idleUntil { ShadowToast.getTextOfLatestToast() == failed }

        assertEquals(failed, ShadowToast.getTextOfLatestToast())
        assertFalse(isVip)
        // The offer stays added after a failed buy.
        assertTrue(offer.isAdded)
    }

    @Test
    fun aPaidPurchaseFromPlayUnlocksVip() {
        val offer = openOffer()
        offer.binding.btnBuy.performClick()
        // This waits for the buy's own answer (any toast) so the delivered purchase below is
        // handled after it rather than racing it.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // Play hands over an acknowledged purchase of the premium product.
        playDelivers("""{"productIds":["${BillingManager.PRODUCT_PREMIUM}"],"purchaseToken":"token-1","purchaseState":0,"acknowledged":true}""")
        val success = context.getString(R.string.buy_success)
        // The wait ends only when both the flag is set and the success toast is the latest one.
        idleUntil { isVip && ShadowToast.getTextOfLatestToast() == success }

        assertTrue(isVip)
        assertEquals(success, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPurchasePlayCannotAcknowledgeOrAPendingOneDoesNotUnlock() {
        val offer = openOffer()
        offer.binding.btnBuy.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toasts are reset so the null check below sees only toasts caused by this first
        // purchase.
        ShadowToast.reset()

        // This purchase's state is not the 0 that the unlocking test sends, and it must neither
        // unlock nor toast.
        playDelivers("""{"productIds":["${BillingManager.PRODUCT_PREMIUM}"],"purchaseToken":"token-2","purchaseState":4}""")
        // There is no condition to wait for, so this idles the full 5 seconds before asserting
        // that nothing happened.
        idleUntil()
        assertFalse(isVip)
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // This purchase is in state 0 but not acknowledged. It ends in the failure toast and still
        // no VIP.
        playDelivers("""{"productIds":["${BillingManager.PRODUCT_PREMIUM}"],"purchaseToken":"token-3","purchaseState":0,"acknowledged":false}""")
        val failed = context.getString(R.string.buy_failed)
        idleUntil { ShadowToast.getTextOfLatestToast() == failed }
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
        assertFalse(isVip)
    }

    @Test
    fun closeRemovesTheOverlay() {
        val offer = openOffer()
        offer.binding.btnClose.performClick()
        // Close pops the overlay, and isAdded turns false once the transaction runs on the main
        // looper.
        idleUntil { !offer.isAdded }

        assertFalse(offer.isAdded)
        assertFalse(isVip)
        // The screen state is back to none, so the crown opens the offer again.
        idleUntil { activity.mainViewModel().fragmentsFlow.value != PremiumDialogState }
        assertTrue(tapCrown().isResumed)
    }
}
