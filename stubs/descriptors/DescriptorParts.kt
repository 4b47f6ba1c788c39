// Stand-ins for kotlin-reflect's annotated, declaration, function and module descriptors, ClassKind and Modality
// (R8 names in descriptors), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package descriptors

interface AnnotatedDescriptor {
    fun annotations(): annotations.Annotations
}

interface DeclarationDescriptor

interface FunctionDescriptor {
    /** The JVM name and descriptor the signature mapper reads. */
    val jvmSignature: String
}

enum class ClassKind { INTERFACE }

enum class Modality { ABSTRACT }

interface ModuleDescriptor {
    fun builtIns(): core.BuiltIns
    fun findClass(classId: names.ClassId): core.BuiltIns.TypedClass?
}
