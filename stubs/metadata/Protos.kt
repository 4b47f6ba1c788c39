// Stand-ins for kotlin-reflect's metadata protos ProtoBuf.EnumEntry and ProtoBuf.TypeParameter (R8 named
// them metadata.EnumEntryProto / TypeParameterProto), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package metadata

class EnumEntryProto

class TypeParameterProto
