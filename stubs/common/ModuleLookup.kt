// Stand-in for kotlin-reflect's findClassAcrossModuleDependencies (R8 name common.ModuleLookup): the module's
// class, else the not-found class.
package common

import core.BuiltIns
import descriptors.ModuleDescriptor
import names.ClassId
import resolution.NotFoundClasses

object ModuleLookup {
    fun findClassAcrossDependencies(module: ModuleDescriptor, classId: ClassId, notFound: NotFoundClasses): BuiltIns.TypedClass =
        module.findClass(classId) ?: notFound.getClass(classId)
}
