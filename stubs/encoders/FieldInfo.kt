// Stand-in for Firebase encoders' FieldDescriptor as app/core/MultiHolder.kt builds it: a name and its properties.
package encoders

class FieldInfo(@JvmField val name: String?, @JvmField val properties: Map<Any?, Any?>)
