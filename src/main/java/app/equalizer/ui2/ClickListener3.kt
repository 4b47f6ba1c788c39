/*
 * Reacts to a click on the sleep timer screen based on the kind fixed at construction. Back shows
 * an interstitial ad and leaves the screen only when the ad is dismissed. TimeEnd leaves at once
 * when no timer runs; otherwise it opens a dialog with the remaining time and attaches a listener
 * to it.
 */
package app.equalizer.ui2

import android.view.View
import app.equalizer.ui.TurnOffTimerDialog
import app.equalizer.ui3.MultiLambda

class ClickListener3(private val owner: SleepTimerFragment, private val kind: ViewClickKind) {
    fun onClick(v: View) {
        when (kind) {
            ViewClickKind.Back -> when {
                // With no activity attached the back click does nothing, which keeps
                // requireActivity from throwing.
                owner.activity != null -> {
                    owner.adManager?.showInterstitialAd(
                        owner.requireActivity(),
                        "inter_back",
                        object : CemAdInterstitialCallback() {
                            override fun onAdDismissed() {
                                owner.parentFragmentManager.popBackStack()
                            }
                        })
                }
            }

            ViewClickKind.TimeEnd -> {
                if (!owner.timerActive) {
                    owner.parentFragmentManager.popBackStack()
                } else {
                    val turnOffTimerDialog = TurnOffTimerDialog.create(
                        owner.colorStyle,
                        owner.remainingText
                    )
                    // The dialog is created just above, so this check only guards a dialog that
                    // reports itself as already showing.
                    if (!turnOffTimerDialog.isShowing) {
                        turnOffTimerDialog.show(owner.childFragmentManager, "DIALOG")
                    }
                    // The listener is set after show and gets the owner, the code 10 and the
                    // dialog itself.
                    turnOffTimerDialog.listener = MultiLambda(owner, 10, turnOffTimerDialog)
                }
            }
        }
    }
}
