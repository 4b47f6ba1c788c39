/*
 * Shows the Wi-Fi transfer screen and drives the upload server through WebService. onCreate builds
 * the view and starts theme collection. It wires the toolbar back button and the address text to
 * WifiTransferClickListener (codes 0 and 2), binds WebService.address to that text, and runs code
 * 1 once itself. The permission result arrives through permissionLauncher and leads to
 * onStoragePermissionGranted, which watches the network and either starts the server or shows
 * requiredWifiDialog.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import app.base.BaseActivity
import app.callbacks.WifiTransferClickListener
import app.callbacks.collectWhileCreated
import app.equalizer.ui.RequiredWifiDialogFragment
import app.settings.NetworkStateLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.databinding.ActivityWifiTransferBinding
import com.elmeza.volume.booter.equalizer.service.WebService
import com.elmeza.volume.booter.equalizer.vm.MainViewModel

/**
 * Wi-Fi transfer: once storage may be read and Wi-Fi is connected, starts the upload server and
 * shows the address to open in a browser; tapping the address copies it. Without Wi-Fi it asks to
 * turn Wi-Fi on (RequiredWifiDialogFragment), whose "Turn on" opens Android's Wi-Fi settings. The
 * server stops when the screen closes.
 */
class WifiTransferActivity : BaseActivity() {

    lateinit var binding: ActivityWifiTransferBinding
    val viewModelLazy: Lazy<ViewModel> = viewModels<MainViewModel>()
    /**
     * Registered as a property so it exists before the activity is started, as the Activity Result
     * API requires; a refused permission does nothing.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onStoragePermissionGranted()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiTransferBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Restyles the screen for the stored theme while CREATED (ThemeStyler).
        lifecycleScope.launch { collectWhileCreated() }
        with(binding.toolbar) {
            tvTitle.text = getString(R.string.wifi_transfer)
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            imgLeft.setOnClickListener(WifiTransferClickListener(this@WifiTransferActivity, 0))
        }
        binding.converter.setOnClickListener(WifiTransferClickListener(this, 2))
        // A null address shows as empty text.
        WebService.address.observe(this) { binding.converter.text = it ?: "" }
        // Runs listener code 1 straight away, without waiting for a tap.
        WifiTransferClickListener(this, 1).onClick(binding.root)
    }

    /**
     * One dialog instance for the activity's life; onConfirm(true) opens the system Wi-Fi
     * settings, and false does nothing.
     */
    val requiredWifiDialog = RequiredWifiDialogFragment().apply {
        onConfirm = { turnOn -> if (turnOn) startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
    }

    /** Starts the upload server while the default network is Wi-Fi, else asks to turn it on. */
    fun onStoragePermissionGranted() {
        // Every network change reruns the choice while the activity lives: Wi-Fi starts the server
        // again, and anything else, null included, shows the dialog.
        NetworkStateLiveData(this).observe(this) { wifi ->
            if (wifi == true) {
                startService(Intent(this, WebService::class.java))
            } else {
                requiredWifiDialog.show(supportFragmentManager, null)
            }
        }
    }

    override fun onDestroy() {
        // Skipped on a configuration change, so a rotation keeps the server running.
        if (isFinishing) stopService(Intent(this, WebService::class.java))
        super.onDestroy()
    }
}
