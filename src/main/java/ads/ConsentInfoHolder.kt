/*
 * Looks up the UMP consent information for a PreviewActivity once, at construction, and offers a
 * shared instance slot.
 */
package ads

import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentInfoHolder(activity : PreviewActivity) {
    companion object {
        /**
         * Volatile makes a write to instance visible to reads on other threads.
         */
        @Volatile
        var instance: ConsentInfoHolder? = null
    }

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

}
