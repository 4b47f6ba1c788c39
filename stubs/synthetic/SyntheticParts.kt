package synthetic

import descriptors.ClassDescriptor
import names.Name
import resolver.ResolverContext

/* Stand-in for kotlin-reflect's internal SyntheticJavaPartsProvider (R8 named it synthetic.SyntheticParts), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
interface SyntheticParts {
    fun generateNestedClass(context: ResolverContext, owner: ClassDescriptor, name: Name, result: MutableList<ClassDescriptor>)
}
