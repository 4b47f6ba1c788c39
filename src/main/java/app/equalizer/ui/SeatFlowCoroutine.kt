/*
 * Collects shouldDismiss, passing each value to ThemeStyler with code 4.
 */
package app.equalizer.ui

import app.callbacks.ThemeStyler

suspend fun SpeakerSheetFragment.collectSeatFlow() {
    viewModel.shouldDismiss.collect(ThemeStyler(this, 4))
}
