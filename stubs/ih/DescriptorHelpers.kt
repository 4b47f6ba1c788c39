// Stand-in for kotlin-reflect's DescriptorUtils.fqNameSafe (R8 name ih.DescriptorHelpers): a class's
// qualified name from its ClassId, none for a class without one.
package ih

import descriptors.ClassDescriptor
import names.FqName
import resolution.DescriptorUtils

object DescriptorHelpers {
    fun fqNameOf(descriptor: ClassDescriptor): FqName? = DescriptorUtils.classIdOf(descriptor)?.let {
        FqName(it.packageFqName.segments + it.relativeClassName.segments)
    }
}
