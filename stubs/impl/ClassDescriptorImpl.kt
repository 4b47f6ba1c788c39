// Stand-in for kotlin-reflect's ClassDescriptorImpl (R8 named it impl.ClassDescriptorImpl), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package impl

import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DeclarationDescriptor
import descriptors.Modality
import names.Name
import storage.StorageManager
import types.SimpleType

class ClassDescriptorImpl(
    val containingDeclaration: DeclarationDescriptor,
    val name: Name,
    val modality: Modality,
    val kind: ClassKind,
    val supertypes: Collection<SimpleType>,
    val storageManager: StorageManager
) : ClassDescriptor, DeclarationDescriptor {
    var memberScope: Any? = null
    var constructors: Set<*> = emptySet<Any>()

    /** Set once the descriptor exists, since the member scope needs it. */
    fun initialize(memberScope: Any?, constructors: Set<*>, primaryConstructor: Any?) {
        // primaryConstructor is dropped here; kotlin-reflect's ClassDescriptorImpl keeps it as the
        // class's primary constructor.
        this.memberScope = memberScope
        this.constructors = constructors
    }

    fun defaultType(): SimpleType = SimpleType(this)
}
