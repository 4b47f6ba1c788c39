/*
 * Hosts a two-page pager of music source screens, asks for media read permission before opening a
 * chosen source, and sends every back action through one exit path. The tab labels and the
 * permission result both go through PermissionResultHandler instances. openWithPermission stores
 * the chosen action before it launches the request, because the result handler reads
 * pendingAction. Each grant callback clears the view model's selected source first. The library
 * and video callbacks then add a fragment into the fragmentSource container. The Wi-Fi callback
 * instead opens the transfer activity or a premium dialog.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.adapter.PlaylistPagerAdapter
import app.db.schema.FragmentBinding
import app.callbacks.launchSourcePlayingLifecycle
import callbacks.CallbackActivity
import callbacks.SourcePlayingCallback
import android.Manifest
import android.os.Build
import app.callbacks.PermissionResultHandler
import app.callbacks.SourcePlayingLifecycleCoroutine
import app.equalizer.ui2.HomeFragment2
import app.equalizer.ui2.MediaLoaderFactory
import app.equalizer.ui2.SourcePlayingFragment
import app.settings.AppPreferences
import ads.AdManager
import ads.getAppConfig
import ads.getInstance
import ads.isVip
import ads.maxWifiSongs
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PreviewViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import com.bumptech.glide.e_2
import com.google.android.gms.internal.play_billing.l0_2
import com.google.android.material.tabs.TabLayoutMediator
import net.zallario.BitmapScaler
import kotlinx.coroutines.launch
import androidx.viewpager2.widget.CompositePageTransformer as PagerTransformer
import state.PremiumDialogState
import java.io.File

class SourcePlayingActivity : CallbackActivity(1) {
    val previewViewModel = viewModels<PreviewViewModel>()
    private val mainViewModel: MainViewModel by viewModels()
    lateinit var binding: FragmentBinding
    private val sourcePlayingViewModel : SourcePlayingViewModel by viewModels()
    /**
     * This is a field initializer because the Activity Result API needs registration before the
     * activity reaches STARTED. Results of activities started through it go to
     * SourcePlayingCallback.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SourcePlayingCallback(this))
    /** The source row waiting for its read permission (PermissionResultHandler): 0 the library, 1 the videos, 2 Wi-Fi. */
    var pendingAction = 0
    /**
     * The same registration rule applies here. The single granted-or-denied boolean of each
     * request is delivered to PermissionResultHandler.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this))

    var firstFragment: SourcePlayingFragment? = null
    var secondFragment: HomeFragment2? = null
    var pagerAdapter: PlaylistPagerAdapter? = null
    var tabIndex = 0
    /**
     * When true, navigateBack starts MainActivity before it goes on to pop or finish.
     */
    var returnToMain = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firstFragment = SourcePlayingFragment().apply { arguments = bundleOf() }
        secondFragment = HomeFragment2().apply { arguments = bundleOf("IS_SHOW_TITLE" to false) }
        pagerAdapter = PlaylistPagerAdapter(supportFragmentManager, lifecycle).apply {
            // The !! cannot throw here because both fields were assigned just above. The list
            // order sets the tab order: the source fragment is page 0 and HomeFragment2 is page 1.
            setFragments(listOf(firstFragment!!, secondFragment!!))
        }

        // Both coroutines run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { SourcePlayingLifecycleCoroutine(this@SourcePlayingActivity) }
        lifecycleScope.launch { launchSourcePlayingLifecycle(this@SourcePlayingActivity) }

        with(binding.toolbar) {
            title.text = getString(R.string.select_music_app)
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
        }

        l0_2.k(this, "source music screen")

        with(binding.viewPager) {
            // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does
            // not recreate them.
            offscreenPageLimit = 2
            setPageTransformer(PagerTransformer())
            // Swiping is off, so the page changes only when the mediator reacts to a tab
            // selection.
            isUserInputEnabled = false
            adapter = pagerAdapter
        }

        // attach() must come after the adapter is set, because TabLayoutMediator throws when the
        // ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, PermissionResultHandler(this)).attach()

        binding.toolbar.imgLeft.setOnClickListener { navigateBack(this) }
        // The callback is enabled from the start, so system back never takes the default finish
        // and always goes through navigateBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack(this@SourcePlayingActivity)
            }
        })
    }
    companion object {
        fun navigateBack(activity: SourcePlayingActivity) {
            // After this branch the method still falls through to the pop-or-finish step, so both
            // can happen on one back press.
            if (activity.returnToMain) {
                with(activity) {
                    intent = Intent(this, MainActivity::class.java)
                    e_2.A(this, intent)
                }
            }

            // With one or more back-stack entries, back removes only the top entry and the
            // activity stays open. With none, the activity finishes.
            if (activity.supportFragmentManager.backStackEntryCount >= 1) {
                activity.supportFragmentManager.popBackStack()
            } else {
                activity.finish()
            }
        }
    }

    lateinit var preferenceHelper: AppPreferences
    override fun onDestroy() {
        // The banner cache is keyed by the class's simple name. simpleName is nullable in Kotlin,
        // hence the let.
        SourcePlayingActivity::class.simpleName?.let { AdManager.getInstance(this).clearBannerCache(it) }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The bottom banner is requested again on every resume, not only on first creation.
        adManager.loadAndShowBanner(this, binding.bannerBottom, "banner_detail", "bottom")
    }

    /**
     * Opens source [action] once its files may be read: Android answers at once when the
     * permission is held, else asks the user.
     */
    fun openWithPermission(action: Int) {
        // This must be assigned before launch, since the result handler reads it to decide what to
        // open.
        pendingAction = action
        permissionLauncher.launch(
            when {
                // Below API 33 one storage permission covers every source. From API 33, the videos
                // row asks for READ_MEDIA_VIDEO and all other actions ask for READ_MEDIA_AUDIO.
                // Example: action 2 on API 34 requests READ_MEDIA_AUDIO.
                Build.VERSION.SDK_INT < 33 -> Manifest.permission.READ_EXTERNAL_STORAGE
                action == 1 -> Manifest.permission.READ_MEDIA_VIDEO
                else -> Manifest.permission.READ_MEDIA_AUDIO
            }
        )
    }

    fun onFirstActionGranted() = showFirstFragment()

    fun onSecondActionGranted() = showSecondFragment()

    fun onThirdActionGranted() = openWifiTransfer()

    fun showFirstFragment() {
        // Clears any earlier selection before the picker screen is added on top.
        sourcePlayingViewModel.selectSource(null)
        addFragment(binding.fragmentSource, BitmapScaler.newSongPickerFragment(false)
        )
    }

    fun showSecondFragment() {
        sourcePlayingViewModel.selectSource(null)
        addFragment(binding.fragmentSource, MediaLoaderFactory.newAddFragment(false))
    }


    fun openWifiTransfer(){
        sourcePlayingViewModel.selectSource(null)
        // VIP users skip the song limit check entirely.
        if (adManager.isVip()) {

            // The folder sits in the app-specific external files directory. mkdir creates only
            // this last folder level.
            val folder = File(applicationContext.getExternalFilesDir(null), "WifiTransfer")
            if (!folder.exists())
                folder.mkdir()
            intent = Intent(this, WifiTransferActivity::class.java)
            e_2.A(this, intent)
        }

        else
        {
            // Non-VIP: allowed only while the configured limit exceeds the saved SIZE_SONG_ADD_WIFI value
            if (adManager.getAppConfig().maxWifiSongs > preferenceHelper.preferences.getInt("SIZE_SONG_ADD_WIFI", 0)) {
                val folder = File(applicationContext.getExternalFilesDir(null), "WifiTransfer")
                if (!folder.exists())
                    folder.mkdir()
                intent = Intent(this, WifiTransferActivity::class.java)
                e_2.A(this, intent)
            }
            else
            {
                // Example: with a limit of 10 and a saved count of 10 the check fails, so this
                // dialog is shown instead of the transfer screen. With the default saved count of
                // 0, any positive limit lets the user through.
                mainViewModel.showDialog(PremiumDialogState)
            }
        }

    }

}
