// Stand-ins for protobuf-lite's extension writer parts (as datastore's shaded copy keeps them, package-private)
// that app/diskcache/DiskCacheEditor.kt's kind 6 uses: an extendable message, its field set, an extension's
// descriptor, the coded output. Encoding the elements is left to protobuf itself: nothing here builds a message.
package proto

import androidx.datastore.preferences.protobuf.q1_2

interface Message

enum class JavaType { INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE }

class ExtensionDescriptor(
    @JvmField val number: Int,
    @JvmField val type: FieldType,
    @JvmField val isRepeated: Boolean,
    @JvmField val isPacked: Boolean
) {
    class FieldType(@JvmField val javaType: JavaType)
}

interface CodedOutput {
    fun writeTag(fieldNumber: Int, wireType: Int)

    fun writeRawVarint(value: Int)

    fun writeMessage(fieldNumber: Int, value: Message)
}

class FieldSet(@JvmField val hasLazyField: Boolean, @JvmField val fields: Fields) {
    class Fields(private val map: Map<*, *>) {
        fun entrySet(): Any = q1_2(map)
    }

    companion object {
        @JvmField val DEFAULT = FieldSet(false, Fields(emptyMap<Any, Any>()))

        /**
         * Unlike protobuf's FieldSet, this and the two writers below always throw
         * UnsupportedOperationException, so no extension value can be sized or written through
         * them.
         */
        @JvmStatic
        fun computeElementSizeNoTag(type: ExtensionDescriptor.FieldType, value: Any?): Int =
            throw UnsupportedOperationException("protobuf element encoding is not written here")

        @JvmStatic
        fun writeElementNoTag(output: CodedOutput, type: ExtensionDescriptor.FieldType, value: Any?): Unit =
            throw UnsupportedOperationException("protobuf element encoding is not written here")

        @JvmStatic
        fun writeElement(output: CodedOutput, type: ExtensionDescriptor.FieldType, number: Int, value: Any?): Unit =
            throw UnsupportedOperationException("protobuf element encoding is not written here")
    }
}

abstract class ExtendableMessage : Message {
    @JvmField var extensions: FieldSet = FieldSet.DEFAULT
}
