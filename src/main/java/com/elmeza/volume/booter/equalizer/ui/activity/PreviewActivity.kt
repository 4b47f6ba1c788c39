/*
 * Starts the app: it shows the splash layout and hands the splash sequence to
 * PreviewLifecycleCoroutine on lifecycleScope. Both ways forward, after the ad or from the in-app
 * page, end in continueAfterAd, which opens MainActivity and closes this activity. Back after the
 * interstitial only finishes the activity.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import ads.CemAdManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callbacks.PreviewLifecycleCoroutine
import com.elmeza.volume.booter.equalizer.R
import kotlinx.coroutines.launch

/**
 * The launcher: splash, consent and ad config, then the splash interstitial, then MainActivity.
 */
class PreviewActivity : AppCompatActivity() {

    /** One ad manager for the process, kept in CemAdManager's shared holder. */
    fun adsManager(): CemAdManager =
        CemAdManager.instance ?: CemAdManager(applicationContext).also { CemAdManager.instance = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        // Launched on lifecycleScope, so the sequence is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch { PreviewLifecycleCoroutine(this@PreviewActivity) }
    }

    /**
     * Goes on from the splash's in-app page (source "PREVIEW_IN_APP", the premium offer's close)
     * to the app, as after the splash's ad.
     */
    fun openPreview(source: String) = continueAfterAd(this)

    /** Back after the "inter_back" interstitial: leaves the splash, as its system back does. */
    fun onBackAction() = finish()

    companion object {
        /** Opens MainActivity and closes the splash, whether or not an ad was shown. */
        @JvmStatic
        fun continueAfterAd(activity: PreviewActivity) {
            // Finishing right after the start means back from MainActivity does not return to the
            // splash; openPreview ignores its source and always takes this path.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
