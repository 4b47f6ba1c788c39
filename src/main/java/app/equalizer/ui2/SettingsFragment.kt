/*
 * The theme picker builds eleven themes, locking 6 to 10 for users who are not VIP. It shows them
 * in a preview pager and a thumbnail row, and stores the chosen id when Apply is tapped. The
 * pager's page change is the only caller of select, which updates selectedThemeId, the preview
 * highlight and Apply's background. A thumbnail tap only moves the pager, and Apply reads
 * selectedThemeId.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ThemeAdapter
import app.callbacks.ThemeStyler
import app.binding.FragmentSettingsBinding
import app.ui.getSettings
import app.widget2.LocalDataRepository
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Theme
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch
import state.PremiumDialogState

/** The theme screen's name in ThemeStateCollector2. */
typealias ThemeFragment = SettingsFragment

/**
 * The theme screen pushed for SettingsState (the settings' theme row), with the members ThemeStyler's
 * last kind reads: a pager of theme previews (previewAdapter), a row of thumbnails (themeAdapter),
 * and Apply, which stores THEME_ID; themes 6 to 10 are VIP-only (Apply opens the premium state).
 */
class SettingsFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0

        /** The stored theme restyles the theme screen through ThemeStyler's last kind (ThemeStateCollector2). */
        @JvmStatic
        fun createThemeCollector(fragment: SettingsFragment) = ThemeStyler(fragment, 10)
    }

    lateinit var binding: FragmentSettingsBinding
    /**
     * The activityViewModels delegate is kept as a field, so getMainViewModel resolves the
     * activity-shared view model on demand.
     */
    private val mainViewModelLazy = activityViewModels<MainViewModel>()

    fun getMainViewModel(): MainViewModel = mainViewModelLazy.value

    /**
     * Starts at 0 until the pager reports a page, and indexes both themes and buttonBackgrounds.
     */
    var selectedThemeId = 0
    val themeAdapter = ThemeAdapter()
    val previewAdapter = ThemeAdapter()
    val themes = ArrayList<Theme>()

    /** Apply's background for each theme id. */
    val buttonBackgrounds = listOf(
        R.drawable.bg_btn_ok_green, R.drawable.bg_btn_ok_orange, R.drawable.bg_btn_ok_blue,
        R.drawable.bg_btn_ok_light_purple, R.drawable.bg_btn_ok_yellow, R.drawable.bg_btn_ok_dark_violet,
        R.drawable.bg_btn_ok_gradient, R.drawable.bg_btn_ok_gradient, R.drawable.bg_btn_ok_green,
        R.drawable.bg_btn_ok_gradient, R.drawable.bg_btn_ok_blue
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 20).
        requireView().setOnClickListener(ClickDispatcher(20))
        binding.toolbar.tvTitle.text = getString(R.string.theme_screen)
        binding.toolbar.ivImage1.setOnClickListener { backToHome() }

        // VIP status is read once here to set the lock flags; Apply checks it again at tap time.
        val isVip = cemAdHandler?.isVip == true
        val art = listOf(
            R.drawable.ic_them_green, R.drawable.ic_them_orange, R.drawable.ic_them_blue,
            R.drawable.ic_them_light_purple, R.drawable.ic_them_yellow, R.drawable.ic_them_dark_violet,
            R.drawable.ic_them_gradient_black, R.drawable.ic_them_gradient_white, R.drawable.ic_them_brick,
            R.drawable.ic_them_gradient_purple, R.drawable.ic_them_gradient_blue
        )
        themes.clear()
        // The list index becomes the theme id. For example, index 7 gives id 7, locked unless the
        // user is VIP, while ids 0 to 5 are never locked.
        art.forEachIndexed { id, resource -> themes.add(Theme(id.toLong(), resource, false, id in 6..10 && !isVip)) }

        // Both adapters receive the same Theme objects, one per page and one per thumbnail.
        previewAdapter.items.addAll(themes)
        binding.viewPager.adapter = previewAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every page change, whether from a swipe or a thumbnail tap, goes through select.
            override fun onPageSelected(position: Int) = select(position)
        })

        themeAdapter.viewType = 1
        themeAdapter.items.addAll(themes)
        // NO_POSITION is skipped; passing false for smoothScroll jumps straight to the page, which
        // still fires onPageSelected.
        themeAdapter.onItemClick = { position, _ ->
            if (position != RecyclerView.NO_POSITION) binding.viewPager.setCurrentItem(position, false)
        }
        binding.rcvTheme.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rcvTheme.adapter = themeAdapter

        // The stored theme is the one shown first; ThemeStyler's last kind restyles the screen for it.
        viewLifecycleOwner.lifecycleScope.launch(block = ViewLifecycleCollector(this))
    }

    private fun select(id: Int) {
        selectedThemeId = id
        previewAdapter.selectedPosition = id
        previewAdapter.selectedStyle = id
        // The whole pager is redrawn, so both the old and the new highlight update.
        previewAdapter.notifyDataSetChanged()
        // buttonBackgrounds has one entry per theme, so every id from 0 to 10 indexes it.
        binding.btnApply.background = ContextCompat.getDrawable(requireContext(), buttonBackgrounds[id])
    }

    override fun initListeners() {
        binding.btnApply.setOnClickListener {
            // The lock flag was set when the view was built, but the VIP check here is read fresh,
            // so a user who became VIP since then can still apply.
            val theme = themes[selectedThemeId]
            if (theme.isLock && cemAdHandler?.isVip != true) {
                getMainViewModel().selectFragment(PremiumDialogState)
            } else {
                // The id and the application context are captured before launching, so the write
                // uses the page shown at tap time and holds no fragment context.
                val id = selectedThemeId
                val context = requireContext().applicationContext
                // The view model's scope lets the DataStore write finish even if this screen
                // closes first.
                getMainViewModel().viewModelScope.launch {
                    getSettings(context).edit { it[LocalDataRepository.THEME_ID_KEY] = id }
                }
            }
        }
    }

    /** The screen state goes back to none, so the screen can be pushed again once it is closed. */
    override fun onDestroyView() {
        super.onDestroyView()
        getMainViewModel().onScreenDestroyed()
    }
}
