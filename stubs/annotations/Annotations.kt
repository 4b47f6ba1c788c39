// Stand-in for kotlin-reflect's Annotations (R8 named it annotations.Annotations), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package annotations

interface Annotations
