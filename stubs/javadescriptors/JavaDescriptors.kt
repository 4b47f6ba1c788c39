// Stand-ins for kotlin-reflect's lazy Java package fragment, its scope and the lazy Java class
// descriptor (R8 named them javadescriptors.*), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package javadescriptors

import app.database.ThemeBinding
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import javamodel.JavaPackage
import names.FqName

class JavaPackageFragment(val context: Any?, val javaPackage: JavaPackage) {
    val fqName: FqName get() = javaPackage.fqName
}

interface JavaPackageScope {
    val ownerFragment: JavaPackageFragment
}

class LazyJavaClassDescriptor(
    val outerContext: ThemeBinding,
    private val containing: DeclarationDescriptor,
    val jClass: Any?,
    val additionalSupertype: ClassDescriptor?
) : ClassDescriptor, DeclarationDescriptor {
    fun containingDeclaration(): DeclarationDescriptor = containing
}
