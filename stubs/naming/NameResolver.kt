// Stand-in for kotlin-reflect's metadata NameResolver (R8 name naming.NameResolver), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package naming

interface NameResolver
