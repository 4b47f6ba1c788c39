// Stand-ins for Firebase encoders' @Protobuf tag and its value (R8 names) as app/core/MultiHolder.kt keys them.
package protobuf

interface FieldTag

class FieldTagValue(@JvmField val tag: Int) : FieldTag
