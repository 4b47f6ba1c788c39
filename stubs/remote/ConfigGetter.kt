// Stand-in for Firebase Remote Config's getter (firebase-config is not served): the active and default value
// caches, each holding a container of JSON configs, and the keys read from the active values.
package remote

import org.json.JSONObject

class ConfigGetter {
    class Container(@JvmField val configs: JSONObject)

    class Cache {
        @JvmField var container: Container? = null
    }

    @JvmField val activeCache = Cache()
    @JvmField val defaultsCache = Cache()
    @JvmField val accessedKeys = ArrayList<String>()

    fun recordAccess(container: Container?, key: String) {
        accessedKeys.add(key)
    }

    companion object {
        @JvmStatic
        fun getContainer(cache: Cache): Container? = cache.container
    }
}
