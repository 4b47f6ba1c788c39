package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The screen EqualizerStateCollector and MainEventCollector serve: the contact picker. */
typealias MainFragment = ContactRingtoneFragment

/** ObserveCoroutine's first job: the contacts the editor's view model reads fill the list. */
class ContactCollector(private val fragment: ContactRingtoneFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.ringdroidViewModel.contactEvents.collect { contacts -> fragment.adapter.updateItems(contacts) }
}

/** ObserveCoroutine's second job: the saved ringtone a tapped contact gets. */
class RingtoneCollector(private val fragment: ContactRingtoneFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.ringdroidViewModel.ringtoneUri.collect { uri -> fragment.ringtoneUri = uri }
}

/** EqualizerStateCollector's collector: kind 2, the stored theme, restyles the contact rows. */
class MainEventCollector(private val fragment: MainFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        fragment.adapter.themeId = (value as Number).toInt()
        fragment.adapter.notifyDataSetChanged()
    }
}
