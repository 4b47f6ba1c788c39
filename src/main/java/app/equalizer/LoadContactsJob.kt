/*
 * Reads every row of the contacts provider, with all columns and no filter. On a non-empty cursor
 * it builds one Contact per row and sends the whole list once through viewModel.contactEvents.
 */
package app.equalizer

import android.provider.ContactsContract
import com.elmeza.volume.booter.equalizer.data.model.entity.Contact
import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel
import extensions.getStringOrNull
import kotlinx.coroutines.CoroutineScope

class LoadContactsJob(
    private val viewModel: RingdroidViewModel
) :  suspend (CoroutineScope) -> Unit  {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        val resolver = viewModel.context.contentResolver
        val cursor = resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            null,
            null,
            null,
            null
        )

        // A null cursor or a result with zero rows sends no event, so observers receive nothing in
        // those cases.
        if (cursor != null) {
            val contacts = mutableListOf<Contact>()
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val contactId =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                    // The custom ringtone is kept nullable and is passed on as read.
                    val contactRingtone =
                        cursor.getStringOrNull(ContactsContract.Contacts.CUSTOM_RINGTONE)
                    // The STARRED column value, or an empty string, fills Contact's third
                    // argument.
                    val contactEmail =
                        cursor.getStringOrNull(ContactsContract.Contacts.STARRED) ?: ""
                    val contactName =
                        cursor.getStringOrNull(ContactsContract.Contacts.DISPLAY_NAME) ?: ""
                    contacts.add(
                        Contact(
                            contactId, contactRingtone,
                            contactEmail, contactName
                        )
                    )

                }
                // The cursor is closed after all rows are read and before the list is sent.
                cursor.close()
                viewModel.contactEvents.send(contacts)
            }
        }
    }


}
