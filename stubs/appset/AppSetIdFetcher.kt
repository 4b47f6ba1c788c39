// Stand-ins for Play services' app set ID client and its fetcher (play-services-appset is not a dependency).
package appset

import com.google.android.gms.tasks.Task

interface AppSetIdClient {
    fun getAppSetIdInfo(): Task<*>
}

class AppSetIdFetcher(@JvmField val client: AppSetIdClient)
