/*
 * Lets a repeating lifecycle launcher run the speaker sheet's close-request collection; invoke
 * suspends for as long as collectSeatFlow does.
 */
package app.equalizer.ui

import kotlinx.coroutines.CoroutineScope

/** The speaker sheet's block while its view is CREATED (LifecycleCollectLambda): it closes when asked (collectSeatFlow). */
class SpeakerSheetRepeatBlock(private val fragment: SpeakerSheetFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectSeatFlow()
}
