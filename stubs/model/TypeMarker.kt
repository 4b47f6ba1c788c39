// Stand-in for kotlin-reflect's KotlinTypeMarker (R8 name model.TypeMarker), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package model

interface TypeMarker
