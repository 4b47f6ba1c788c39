// Stand-in for a named component descriptor (R8 name) that app/core/MultiHolder.kt takes and reads the name of.
package spec

class Descriptor(@JvmField val name: String?)
