// Stand-in for kotlin-reflect's KotlinTypeMarker (R8 named it model.TypeMarker), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package model

interface TypeMarker
