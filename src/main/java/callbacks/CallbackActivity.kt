/*
 * Injects the source-playing screen through the activity component before the base onCreate runs,
 * and hands out the shared ad manager.
 */
package callbacks

import ads.AdManager
import ads.CemAdManager
import ads.getInstance
import android.os.Bundle
import app.base.BaseActivity
import app.setup.ActivityComponents
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity

/**
 * Base of the music source screen, in the place of Hilt's generated base: its fields are injected
 * before onCreate, and it gives the process-wide ad manager (banners, the VIP flag and the ad
 * config's limits).
 */
abstract class CallbackActivity(kind: Int) : BaseActivity() {
    /**
     * The manager is fetched again on every read, so this class keeps no reference to it.
     */
    val adManager: CemAdManager
        get() = AdManager.getInstance(this)

    fun adManager() = adManager

    /**
     * Injection must come before super.onCreate, so the injected fields are set before the base
     * class's onCreate runs. The cast means any subclass other than SourcePlayingActivity throws
     * ClassCastException here.
     */
    override fun onCreate(bundle: Bundle?) {
        (generatedComponent() as ActivityComponents).injectSourcePlayingActivity(this as SourcePlayingActivity)
        super.onCreate(bundle)
    }
}
