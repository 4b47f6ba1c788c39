// Stand-in for kotlin-reflect's JavaTypeQualifiersByElementType (R8 name qualifiers.DefaultQualifiers), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package qualifiers

class DefaultQualifiers
