/*
 * Shows a checked-list dialog of either vibrate modes or languages, chosen by the TITLE argument
 * and styled by the THEME_ID argument. onCreateView inflates the binding, reads the saved settings
 * from the activity and refills both option lists. For the LANGUAGE title it then shows the
 * language list with the saved language checked. It also starts three lifecycle-bound coroutines:
 * one passes the vibrate list to showVibrateModes, and the others use CreatedLifecycleCollector
 * and SettingsCollectorStarter. showCheckedItems loads a list into the single adapter and sends
 * row taps to SongActionCallback case 1.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapter.PlaylistAdapter
import app.callbacks.SongActionCallback
import app.equalizer.ui2.getSharedPrefs
import app.settings.LanguageRepository
import app.util.addItemSpacing
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.ItemChecked
import com.elmeza.volume.booter.equalizer.databinding.DialogCheckedBinding
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EqualizerFragment : HiltFragmentBase() {

    companion object {

        const val KEY_TITLE = "TITLE"
        const val KEY_THEME_ID = "THEME_ID"
        /**
         * These are the only two TITLE values recognised; any other title keeps the layout's
         * default title and size, and no language list is shown.
         */
        const val VIBRATE = "VIBRATE"
        const val LANGUAGE = "LANGUAGE"
    }

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: DialogCheckedBinding

    /**
     * Scoped to the host activity, so its state outlives this dialog.
     */
    val viewModel: EqualizerViewModel by activityViewModels()

    /** The activity's EqualizerViewModel, for the row taps (SongActionCallback case 1). */
    val equalizerViewModel: Lazy<EqualizerViewModel> = activityViewModels()

    /**
     * One adapter serves both lists; showCheckedItems replaces its rows, so only one list is shown
     * at a time.
     */
    private val adapter = PlaylistAdapter(0)

    /** The list ThemeStyler's kind 3 restyles for the stored theme (the vibrate list only). */
    val themeTarget: PlaylistAdapter get() = adapter

    /** Set once ThemeStyler's kind 3 has applied the stored theme to this dialog. */
    var themeApplied = false

    /** Gives the list the theme's row colours, as showCheckedItems does for the THEME_ID argument. */
    fun applyTheme(themeId: Int, target: PlaylistAdapter) {
        // Takes the same theme id that showCheckedItems reads from THEME_ID; the full notify
        // redraws every row in the new colours.
        target.setPosition(themeId)
        target.notifyDataSetChanged()
    }

    /**
     * Refilled from string resources on every onCreateView; vibrate items carry an empty code, and
     * language items carry a locale code.
     */
    private val vibrateModes = arrayListOf<ItemChecked>()
    private val languages = arrayListOf<ItemChecked>()

    var hasLanguageSet = false
    /**
     * Assigned in onCreateView; it stays null with no activity, and then no saved language can
     * match.
     */
    private var settings: LanguageRepository? = null

    /** The saved settings the language list is read from; null without an activity. */
    val languageListener: LanguageRepository? get() = settings

    /**
     * The title text and dialog size follow KEY_TITLE, and the background follows KEY_THEME_ID;
     * unknown values keep the layout's defaults.
     */
    override fun applyTitleAndTheme() {
        arguments?.getString(KEY_TITLE)?.let {
            when (it) {
                VIBRATE -> {
                    binding.tvTitle.text = getString(R.string.select_vibrate_mode)
                    setDialogSize(60, 30)
                }
                LANGUAGE -> {
                    binding.tvTitle.text = getString(R.string.select_language)
                    setDialogSize(60, 50)
                }
            }
        }
        context?.let {
            // Theme ids passed by the caller
            when (arguments?.getInt(KEY_THEME_ID)) {
                6 -> binding.root.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black242424)
                7 -> {
                    binding.root.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_gray)
                    // Only theme 7 also recolours the title text.
                    binding.tvTitle.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                }
                8 -> binding.root.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_brick)
                10 -> binding.root.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_blue1d262c)
            }
        }
    }

    /**
     * Replaces the rows with data, applies the THEME_ID row style, checks defaultIndex and routes
     * row taps to SongActionCallback case 1, then attaches the adapter to the list with spacing.
     */
    fun showCheckedItems(defaultIndex: Int, data: ArrayList<ItemChecked>) {
        adapter.apply {
            this.items.clear()
            this.items.addAll(data)
            notifyDataSetChanged()

            arguments?.let {
                setPosition(it.getInt(KEY_THEME_ID))
            }
            // Not range-checked here; the language caller only passes an index that indexOfFirst
            // found.
            this.selectedIndex = defaultIndex
            notifyDataSetChanged()

            setClickListener(SongActionCallback(this@EqualizerFragment, 1))
        }

        binding.rcvChecked.run {
            adapter = this@EqualizerFragment.adapter
            addItemSpacing(20, 10)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCheckedBinding.inflate(inflater, container, false)

        // Must run before the language lookup below, which compares against the saved language.
        activity?.let {
            settings = it.getSharedPrefs()
        }

        vibrateModes.run {
            clear()
            addAll(
                listOf(
                    ItemChecked(getString(R.string.strong), ""),
                    ItemChecked(getString(R.string.weak), ""),
                    ItemChecked(getString(R.string.silent), "")
                )
            )
        }

        languages.run {
            clear()
            addAll(
                listOf(
                    ItemChecked(getString(R.string.english), "en"),
                    ItemChecked(getString(R.string.vietnamese), "vi"),
                    ItemChecked(getString(R.string.french), "fr"),
                    ItemChecked(getString(R.string.german), "de"),
                    ItemChecked(getString(R.string.indonesia), "in"),
                    ItemChecked(getString(R.string.russian), "ru"),
                    ItemChecked(getString(R.string.spanish), "es"),
                    ItemChecked(getString(R.string.portuguese), "pt")
                )
            )
        }
        // Only the LANGUAGE title fills the list here; the vibrate list reaches showVibrateModes
        // through the coroutine below.
        when (arguments?.getString(KEY_TITLE)) {
            LANGUAGE -> {
                // Matches by code: a saved "fr" gives index 2. With no saved setting or an
                // unlisted code, the result is -1 and no list is shown.
                val defaultIndex = languages.indexOfFirst {
                    it.code == settings?.getSavedLanguage()?.code
                }
                if (defaultIndex >= 0) {
                    showCheckedItems(defaultIndex, languages)
                }
            }
            else -> Unit
        }

        // The block runs while the fragment is at least CREATED, and the view-lifecycle scope
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.CREATED) { showVibrateModes(vibrateModes) }
        }
        // The stored theme restyles the vibrate list (ThemeStyler kind 3): loadSettings reads it
        // into equalizerState, which the starter's collector follows.
        viewLifecycleOwner.lifecycleScope.launch { CreatedLifecycleCollector() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Same lifecycle binding as above, with the starter cast to the suspend block type
            // that repeatOnLifecycle takes.
            repeatOnLifecycle(Lifecycle.State.CREATED, SettingsCollectorStarter(this@EqualizerFragment, null) as suspend CoroutineScope.() -> Unit)
        }

        return binding.root
    }
}
