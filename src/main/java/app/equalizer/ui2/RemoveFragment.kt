/*
 * The premium offer screen inflates its binding and sends close and buy taps through
 * ViewClickLambda. It answers the purchase callbacks with coroutines on the main thread. What
 * happens on close depends on the host: over MainActivity the screen state is reset when the view
 * goes, and previewActivity is non-null only inside PreviewActivity.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.utils.onClick
import callbacks.AdCallback
import com.elmeza.volume.booter.equalizer.databinding.FragmentRemoveBinding
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** MediaLoaderFactory.newTypeFragment builds this screen under its other name. */
typealias TypeShowFragment = RemoveFragment

/**
 * The premium offer. Argument TYPE_SHOW "REMOVE": an overlay on the main screen that closes
 * itself; otherwise a page of PreviewActivity, whose close goes on to the app. Buy opens Play's
 * purchase and waits on its outcome: a paid purchase stores the VIP flag, anything else says the
 * purchase failed.
 */
class RemoveFragment : BaseFragment(), AdCallback {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentRemoveBinding

    /** The splash, when this is its in-app page. */
    val previewActivity: PreviewActivity?
        get() = activity as? PreviewActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemoveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 11).
        requireView().setOnClickListener(ClickDispatcher(11))
        // The color update runs in the view's scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { TextColorUpdater(this@RemoveFragment).run() }
    }

    override fun initListeners() {
        onClick(binding.btnClose) { ViewClickLambda(this, 0).invoke(it) }
        onClick(binding.btnBuy) { ViewClickLambda(this, 1).invoke(it) }
        // Taps on the overlay stay on it rather than reach the screen beneath.
        binding.root.setOnClickListener { }
    }

    override fun onPurchaseSuccess() {
        // Dispatchers.Main keeps the unlock on the main thread whichever thread reports the
        // purchase, and the fragment's own scope cancels it if the fragment is destroyed first.
        lifecycleScope.launch(
            Dispatchers.Main,
            block = VipUnlockActivityCoroutine(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onPurchaseFailed() {
        // Uses the same dispatch as the success path, here for the failure message.
        lifecycleScope.launch(
            Dispatchers.Main,
            block = BuyFailedCoroutine(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Over the main screen, the screen state goes back to none, so the offer opens again once closed. */
    override fun onDestroyView() {
        // Inside PreviewActivity the cast below yields null, and nothing is reset.
        super.onDestroyView()
        (activity as? MainActivity)?.mainViewModel()?.onScreenDestroyed()
    }

    companion object {
        const val INIT_FLAG = 0
        const val classInitMarker = 0
    }
}
