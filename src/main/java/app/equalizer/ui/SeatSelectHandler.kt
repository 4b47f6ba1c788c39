/*
 * Acts as a click listener that ignores the clicked view and sets the owner's speaker from the
 * fixed index it was built with.
 */
package app.equalizer.ui

import android.view.View
import app.audio.SpeakerPosition

class SeatSelectHandler(private val owner: SpeakerSheetFragment, private val index: Int) : (View) -> Unit {

    private fun onDirectionSelected(view: View) {
        // Index 0 picks FR, 1 picks FL, 2 picks BR and 3 picks BC; any other index, including
        // negative ones, falls through to BL.
        when(index) {
            0 -> {
                owner.updateSpeaker(SpeakerPosition.FR)
            }
            1 -> {
                owner.updateSpeaker(SpeakerPosition.FL)
            }
            2 -> {
                owner.updateSpeaker(SpeakerPosition.BR)
            }
            3 -> {
                owner.updateSpeaker(SpeakerPosition.BC)
            }
            else -> {
                owner.updateSpeaker(SpeakerPosition.BL)
            }
        }
    }

    override fun invoke(view: View) {
        onDirectionSelected(view)
    }
}
