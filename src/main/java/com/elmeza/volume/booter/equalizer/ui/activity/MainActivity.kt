package com.elmeza.volume.booter.equalizer.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.os.bundleOf
import app.adapter.PlaylistPagerAdapter
import app.base.BaseActivity
import app.callbacks.TabSelectedListener
import app.equalizer.ui.ExitDialogFragment
import app.equalizer.ui2.EqualizerFragment
import app.equalizer.ui2.MusicFragment
import app.equalizer.ui2.SoundEffectFragment
import app.equalizer.ui2.VolumeFragment
import com.elmeza.volume.booter.equalizer.data.model.entity.Event
import com.elmeza.volume.booter.equalizer.databinding.ActivityMainBinding
import org.greenrobot.eventbus.EventBus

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

        // The tab pages in tab order (Volume, Equalizer, Effects, Music).
        val pagerAdapter = PlaylistPagerAdapter(supportFragmentManager, lifecycle)
        pagerAdapter.setFragments(listOf(VolumeFragment(), EqualizerFragment(), SoundEffectFragment(), MusicFragment()))
        binding.viewPager.adapter = pagerAdapter

        binding.o.addOnTabSelectedListener(TabSelectedListener(this, 0))
        binding.l.setTheme(themeIndex)
        binding.l.bindTabLayout(binding.o, 0)
    }

    /**
     * The window has already moved the music stream on the key's down event; the volume tab
     * reads the new level from the event.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            EventBus.getDefault().post(Event(keyCode))
        }
        return super.onKeyUp(keyCode, event)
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
