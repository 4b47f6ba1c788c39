// Stand-ins for kotlin-reflect's Java package fragment and scope and lazy Java class descriptor (R8 names in
// javadescriptors), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package javadescriptors

import app.database.ThemeBinding

class JavaPackageFragment(val context: Any?, val jPackage: javamodel.JavaPackage) {
    val fqName: names.FqName get() = jPackage.fqName
}

abstract class JavaPackageScope {
    abstract val ownerFragment: JavaPackageFragment
}

class LazyJavaClassDescriptor(val outerContext: ThemeBinding, private val containing: Any?, val jClass: Any?, val additionalSupertype: Any?) :
    descriptors.ClassDescriptor {
    fun containingDeclaration(): Any? = containing
}
