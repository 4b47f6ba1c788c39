// Stand-ins for Firebase's component registry parts (R8 names in db) as app/core/MultiHolder.kt's kind
// picking the newest version of each component reads them.
package db

import spec.Descriptor

interface ComponentFactory {
    fun createComponent(): Any
}

class VersionedComponent(@JvmField val descriptor: Descriptor, @JvmField val version: Int)

class ComponentRegistry {
    @JvmField val components: MutableMap<Any?, VersionedComponent> = HashMap()
}
