// Stand-ins for kotlin-reflect's class caches under R8 names (LambdaDispatcher's cache kinds):
// the KClass of a Java class (AdapterLookup), and the per-class entries the caches create for a
// class (SongAdapter2) and a file facade (TabColorListener); kotlin-reflect's own KClassImpl and
// KPackageImpl are internal.
package adapter

object AdapterLookup {
    @JvmStatic
    fun adapterFor(jClass: Class<*>): kotlin.reflect.KClass<*> = jClass.kotlin
}

class SongAdapter2(@JvmField val jClass: Class<*>)

class TabColorListener(@JvmField val jClass: Class<*>)
