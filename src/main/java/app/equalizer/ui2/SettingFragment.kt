/*
 * A settings screen that inflates the player panel layout, hides the premium offer views at first
 * and shows them again in initData unless the ad handler reports a VIP user. Each settings row's
 * click goes to a new SettingsClickHandler that carries its own index. observeState launches the
 * startup collectors in the view's lifecycle scope. binding is lateinit, so every method that
 * touches it relies on onCreateView having run first.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding.PlayerPanelBinding
import app.callback.AdCallback
import app.settings.LanguageRepository
import app.utils.onClick
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import com.google.android.gms.internal.play_billing.AnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingFragment : PreferencesFragment(),
    AdCallback {

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments there and
     * outlives this fragment's view.
     */
    val sourcePlayingViewModel: SourcePlayingViewModel by activityViewModels()

    /** The kind of source now playing (ControlsCollector); null before one is chosen. */
    var selectedSource: String? = null

    /** The stored vibrate level (ControlsCollector2); 2 until one is stored, as the vibrate list shows. */
    var vibrateLevel = 2

    val mainViewModel: MainViewModel by activityViewModels()

    private val equalizerViewModel: EqualizerViewModel by activityViewModels()
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PlayerPanelBinding
    companion object {
        /**
         * Exposed as a plain static field for Java callers; starts at 0.
         */
        @JvmField var defaultIndex: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PlayerPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInitViews() {
        with(binding){
            // All five premium views start hidden; initData shows them again only for non-VIP
            // users.
            tvTitle.visibility = View.GONE
            tvContent.visibility = View.GONE
            imgBtnBg.visibility = View.GONE
            imgBtnCrown.visibility = View.GONE
            imgBtn.visibility = View.GONE

            // The premium title is drawn in the offer's green gradient once it is laid out.
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view lifecycle scope, so it is cancelled with the view.
                updateTextColor()
            }
        }
    }

    override fun observeState() {
        // InitJobsCoroutine starts the theme and the two controls collectors.
        viewLifecycleOwner.lifecycleScope.launch(block = InitJobsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onProductSelected(productId: String) {

    }


    override fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch { }
    }

    override fun initData() {
        // If the fragment is not attached, activity is null and this whole block is skipped.
        activity?.let { activity ->
            binding.apply {
                val data = LanguageRepository.listLanguage
                tvLanguageDetail.text = activity.getSharedPrefs().getSavedLanguage().name
                // The check is != true, so a missing handler or a null isVip counts as non-VIP:
                // with cemAdHandler null the expression is true and the view is shown.
                tvTitle.isVisible = cemAdHandler?.isVip != true
                tvContent.isVisible = cemAdHandler?.isVip != true
                imgBtnBg.isVisible = cemAdHandler?.isVip != true
                imgBtnCrown.isVisible = cemAdHandler?.isVip != true
                imgBtn.isVisible = cemAdHandler?.isVip != true
                AnalyticsHelper.recordScreenView(activity, "setting screen")
            }
        }
    }

    override fun initListeners() {
        binding.apply {
            // Each row builds a new SettingsClickHandler with its own index, 0 through 10, and
            // invokes it with the click's argument.
            onClick(imgBtnBg) {
                SettingsClickHandler(this@SettingFragment, 2).invoke(it)
            }
            onClick(layoutSelectApp) {
                SettingsClickHandler(this@SettingFragment, 3).invoke(it)
            }
            onClick(layoutTheme) {
                SettingsClickHandler(this@SettingFragment, 4).invoke(it)
            }
            onClick(layoutSleep) {
                SettingsClickHandler(this@SettingFragment, 5).invoke(it)
            }
            onClick(layoutVibrate) {
                SettingsClickHandler(this@SettingFragment, 6).invoke(it)
            }
            onClick(layoutLanguage) {
                SettingsClickHandler(this@SettingFragment, 7).invoke(it)
            }
            onClick(layoutHowToUse) {
                SettingsClickHandler(this@SettingFragment, 8).invoke(it)
            }
            onClick(layoutPrivate) {
                SettingsClickHandler(this@SettingFragment, 9).invoke(it)
            }
            onClick(layoutShare) {
                SettingsClickHandler(this@SettingFragment, 10).invoke(it)
            }
            onClick(layoutSupport) {
                SettingsClickHandler(this@SettingFragment, 0).invoke(it)
            }
            onClick(layoutRating) {
                SettingsClickHandler(this@SettingFragment, 1).invoke(it)
            }
            // Setting a listener makes the root clickable, so taps on empty space are consumed
            // here rather than reaching views underneath.
            root.setOnClickListener {  }
        }
    }

}
