// Stand-ins for kotlin-reflect's descriptor types (R8 named them descriptors.*), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package descriptors

import annotations.Annotations
import core.BuiltIns
import impl.ClassDescriptorImpl
import names.ClassId

interface DeclarationDescriptor

interface AnnotatedDescriptor {
    fun annotations(): Annotations
}

interface FunctionDescriptor : DeclarationDescriptor

interface ModuleDescriptor : DeclarationDescriptor {
    fun builtIns(): BuiltIns

    /** The class of the id in this module or its dependencies, or null. */
    fun findClass(classId: ClassId): ClassDescriptorImpl?
}

enum class ClassKind { CLASS, INTERFACE }

enum class Modality { FINAL, ABSTRACT }
