// Stand-in for kotlin-reflect's metadata NameResolver (R8 named it naming.NameResolver), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package naming

interface NameResolver
