package com.elmeza.volume.booter.equalizer.ui.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import app.adapter.PlaylistPagerAdapter
import app.base.BaseActivity
import app.callbacks.TabSelectedListener
import app.equalizer.ui.ExitDialogFragment
import com.elmeza.volume.booter.equalizer.databinding.ActivityMainBinding

/**
 * The main shell: the tab pages in a pager under a tab bar with its indicator, the floating
 * mini-player, and a container that pushed screens are added to.
 */
class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding

    /**
     * True between onResume and onPause.
     */
    var isInForeground = false
    var themeIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.a())

        // The tab pages of the volume, equalizer, sound-effect and music areas join this list as
        // they come into the build; until then the pager is empty.
        val pagerAdapter = PlaylistPagerAdapter(supportFragmentManager, lifecycle)
        pagerAdapter.setFragments(listOf())
        binding.viewPager.adapter = pagerAdapter

        binding.o.addOnTabSelectedListener(TabSelectedListener(this, 0))
        binding.l.setTheme(themeIndex)
        binding.l.bindTabLayout(binding.o, 0)
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    /**
     * A pushed screen is popped first; on the main screen back asks before leaving, and only the
     * dialog's exit button finishes the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            val dialog = ExitDialogFragment()
            dialog.arguments = bundleOf("THEME_ID" to themeIndex)
            dialog.onConfirm = { if (it) finish() }
            dialog.show(supportFragmentManager, null)
        }
    }
}
