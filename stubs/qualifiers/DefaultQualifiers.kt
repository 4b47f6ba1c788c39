// Stand-in for kotlin-reflect's JavaTypeQualifiersByElementType (R8 named it qualifiers.DefaultQualifiers), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package qualifiers

interface DefaultQualifiers
