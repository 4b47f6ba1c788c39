/*
 * Two Fragment states; the companion instance lets callers pass PremiumDialogState itself or
 * PremiumFor5DSound.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Fragment state opening the premium screen; the bare name is the plain request.
 */
sealed class PremiumDialogState : Fragment() {
    companion object : PremiumDialogState()

    object PremiumFor5DSound : PremiumDialogState()
}
