// Stand-in for kotlin-reflect's Annotations (R8 name annotations.Annotations), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package annotations

interface Annotations
