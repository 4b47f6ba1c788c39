/*
 * Connects the contact picker to RingdroidViewModel's flows and to the theme flow. Every value
 * goes through ViewStateCollector with a kind that picks the action: 2 for the contact list, 1 for
 * the saved ringtone uri, 0 for a theme. The aliases let the same ContactRingtoneFragment be
 * passed wherever the collectors name a MainFragment or PlayerFragment.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/** The screen EqualizerStateCollector and MainEventCollector serve: the contact picker. */
typealias MainFragment = ContactRingtoneFragment

/** The screen ViewStateCollector serves: the contact picker (its rows go to SongActionCallback case 4). */
typealias PlayerFragment = ContactRingtoneFragment

/** A row of the picker's list, as ViewStateCollector casts it: a contact. */
typealias AudioModal = com.elmeza.volume.booter.equalizer.data.model.entity.Contact

/** ObserveCoroutine's first job: the contacts the editor's view model reads fill the list (ViewStateCollector kind 2). */
class ContactCollector(private val fragment: ContactRingtoneFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.ringdroidViewModel.contactEvents.collect(ViewStateCollector(fragment, 2))
}

/** ObserveCoroutine's second job: the saved ringtone a tapped contact gets (ViewStateCollector kind 1). */
class RingtoneCollector(private val fragment: ContactRingtoneFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Null uris are dropped here, so ViewStateCollector kind 1 only ever receives a uri.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.ringdroidViewModel.ringtoneUri.filterNotNull().collect(ViewStateCollector(fragment, 1))
}

/** EqualizerStateCollector's collector: kind 2, the stored theme, restyles the picker (ViewStateCollector kind 0). */
class MainEventCollector(private val fragment: MainFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        ViewStateCollector(fragment, 0).emit(value)
        // The whole list is rebound after the restyle, since every row may have to change.
        fragment.adapter.notifyDataSetChanged()
    }
}
