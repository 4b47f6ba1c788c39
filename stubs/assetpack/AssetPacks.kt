// Stand-ins for Play Asset Delivery internals (com.google.android.play:asset-delivery, not served) that
// net/zallario/MultiHolder.kt reads: the session manager's sessions and its status rules' inputs.
package assetpack

import android.content.Context
import android.os.Bundle

interface ResultSource {
    fun getResult(): Any?
}

interface ContextProvider {
    fun provideContext(): Context
}

open class PackService

class PackSession {
    @JvmField val state = State()

    class State {
        @JvmField var status = 0
    }
}

class SessionManager {
    @JvmField val sessions: MutableMap<Int, PackSession> = HashMap()

    companion object {
        @JvmStatic
        fun packNameOf(bundle: Bundle): String? = bundle.getStringArrayList("pack_names")?.firstOrNull()
    }
}
