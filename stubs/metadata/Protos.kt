// kotlin-reflect's ProtoBuf.EnumEntry (the stand-in proto.EnumEntryProto) and a stand-in for its
// ProtoBuf.TypeParameter, under the R8 names in metadata.
package metadata

typealias EnumEntryProto = proto.EnumEntryProto

interface TypeParameterProto
