/*
 * Completion listener for the Firebase app instance id lookup. It passes the id on to the
 * Qonversion SDK's shared instance.
 */
package app.userprops

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey

/**
 * Hands Firebase's app instance id to Qonversion as a user property, once the id is known; a
 * failed or empty lookup sets nothing.
 */
class QonversionInstanceIdListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // task.result is read only after isSuccessful, because reading the result of a failed task
        // throws.
        val appInstanceId = if (task.isSuccessful) task.result else null
        if (!appInstanceId.isNullOrEmpty()) {
            Qonversion.shared.setUserProperty(QUserPropertyKey.FirebaseAppInstanceId, appInstanceId)
        }
    }
}
