// Stand-in for the ad module's (com.cem.admodule) singleton that ads.ManagerFactory's kind 1 hands
// out; no file calls a member of it.
package ads

import android.content.Context

class HistoryViewHolder private constructor() {
    companion object {
        private val instance = HistoryViewHolder()

        fun getInstance(context: Context): HistoryViewHolder = instance
    }
}
