// Stand-in for Firebase Remote Config (firebase-config is not served): nothing is fetched, each fetch succeeds at once with no remote values, so the code's defaults are used.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig {
    /**
     * Ignores the settings; the library applies them to later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** True, as config.RemoteConfigHolder.observe() reports its one fetch. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)
}
