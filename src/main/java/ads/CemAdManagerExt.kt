package ads

import android.content.Context

/** The process-wide ad manager, kept in CemAdManager's shared holder (as the splash keeps it). */
fun AdManager.Companion.getInstance(context: Context): CemAdManager =
    CemAdManager.instance ?: CemAdManager(context.applicationContext).also { CemAdManager.instance = it }

/** The VIP flag (KEY_IS_VIP) in call form. */
fun CemAdManager.isVip(): Boolean = isVip

/** The ad config the splash loaded: AdManagerHelper holds its values. */
fun CemAdManager.getAppConfig(): AdManagerHelper = adManager

/** Songs a non-VIP user may receive over Wi-Fi: remote config "TrialWifi". */
val AdManagerHelper.maxWifiSongs: Int
    get() = trialWifi
