// Stand-in for kotlin-reflect's ClassDescriptorImpl (R8 name impl.ClassDescriptorImpl), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package impl

import descriptors.ClassKind
import descriptors.DeclarationDescriptor
import descriptors.Modality
import names.Name

class ClassDescriptorImpl(
    val containingDeclaration: DeclarationDescriptor,
    val name: Name,
    val modality: Modality,
    val kind: ClassKind,
    val supertypes: List<types.SimpleType>,
    val storageManager: storage.StorageManager
) : descriptors.ClassDescriptor {
    var memberScope: Any? = null
    var constructors: Set<Any> = emptySet()
    var primaryConstructor: Any? = null

    fun initialize(memberScope: Any, constructors: Set<Any>, primaryConstructor: Any?) {
        this.memberScope = memberScope
        this.constructors = constructors
        this.primaryConstructor = primaryConstructor
    }
}
