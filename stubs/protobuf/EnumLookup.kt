// Stand-ins for protobuf-lite's enum lookup (Internal.EnumLiteMap) and enum value (EnumLite) as
// kotlin-reflect's shaded copy is named in NativeLibraryLoader.
package protobuf

interface EnumValue

interface EnumLookup {
    fun getVersion(v: Int): EnumValue?
}
