/*
 * Dispatches SettingFragment clicks on a kind fixed at construction. Kind 0 builds a mailto
 * intent, kind 1 opens the app's store listing, and kind 2 starts InAppBillingTask and sends a
 * btnInApp map. Several kinds show the "inter_home" interstitial with different follow-up
 * callbacks. Kinds 6 and 7 show settings dialogs, and any unlisted kind passes the activity to
 * e_2.z. Branches that read owner.activity skip that work when it is null, but kind 2 still starts
 * the billing task.
 */
package app.equalizer.ui2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import callbacks.ActivityCallback
import dialogs.getDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class SettingsClickHandler(
    private val owner: SettingFragment,
    private val type: Int,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        onClick(v)
    }

    fun onClick(v: View) {
        when (type) {
            0 -> {
                owner.activity?.let {
                    // The intent is handed to e_2.A together with the activity instead of being
                    // started here.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:support@mail.example")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
                    }
                    com.bumptech.glide.e_2.A(it, intent)
                }
            }

            1 -> {
                owner.activity?.let {
                    val uri = Uri.parse("market://details?id=com.elmeza.volume.booter.equalizer")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(1208483840)
                    // If no app handles the market scheme, startActivity throws
                    // ActivityNotFoundException and the store page is opened through an http URL
                    // instead.
                    try {
                        it.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        it.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=com.elmeza.volume.booter.equalizer")
                            )
                        )
                    }
                }
            }

            2 -> {
                // launch returns at once, so the btnInApp map below is sent without waiting for
                // the billing task. The new scope on Dispatchers.IO is not cancelled along with
                // the fragment.
                CoroutineScope(Dispatchers.IO).launch {
                    InAppBillingTask(owner).run()
                }
                owner.activity?.let {
                    val map = HashMap<String, String>()
                    map["button"] = "button in app"
                    com.google.android.gms.internal.play_billing.l0_2.j(it, "btnInApp", map)
                }
            }

            // Kind 3 is the only kind that uses ActivityCallback, built with kind 4 and the
            // activity. Kinds 4, 5, 8 and 9 use InterstitialAction kinds 0, 1, 2 and 3 in that
            // order.
            3 -> {
                owner.apply {
                    activity?.let {
                        adManager?.showInterstitialAd(it, "inter_home", ActivityCallback(owner, 4, it))
                    }
                }
            }

            4 -> {
                owner.apply {
                    activity?.let {
                        adManager?.showInterstitialAd(it, "inter_home",InterstitialAction(owner, 0))
                    }
                }
            }

            5 -> {
                owner.apply {
                    activity?.let {
                        adManager?.showInterstitialAd(it, "inter_home",InterstitialAction(owner, 1))
                    }
                }
            }

            // isShowing is checked first, so a second tap while the dialog is up does not show it
            // again. Both the VIBRATE and LANGUAGE dialogs use the tag "DIALOG" on
            // childFragmentManager.
            6 -> {
                owner.apply {
                    dialogSettings.getDialog("VIBRATE").let {
                        if (!it.isShowing) it.show(childFragmentManager, "DIALOG")
                    }
                }
            }

            7 -> {
                owner.apply {
                    dialogSettings.getDialog("LANGUAGE").let {
                        if (!it.isShowing) it.show(childFragmentManager, "DIALOG")
                    }
                }
            }

            8 -> {
                owner.apply {
                    activity?.apply {
                        adManager?.showInterstitialAd(
                            this,
                            "inter_home",
                            InterstitialAction(owner, 2))
                    }
                }
            }

            9  -> {
                owner.apply {
                    activity?.apply {
                        adManager?.showInterstitialAd(this, "inter_home",InterstitialAction(owner, 3))
                    }
                }
            }

            else -> {
                // Any kind outside 0 to 9 ends up here.
                owner.activity?.let {
                    com.bumptech.glide.e_2.z(it)
                }
            }
        }
    }
}
