/*
 * Only enum entry names are computed here: ScopeLambda reads the keys of the map that
 * enumEntryFields yields, whatever kind it was built with, and the other types only declare shapes
 * with no lookup behind them.
 */
package lazyjava

import descriptors.ClassDescriptor
import names.FqName
import names.Name
import resolver.ResolverContext

/* Stand-in for kotlin-reflect's internal LazyJavaClassMemberScope, LazyJavaPackageScope with its lookup results, LazyJavaClassDescriptor and LazyJavaAnnotationDescriptor (R8 named it lazyjava.*), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
abstract class ClassMemberScope {
    abstract val ownerDescriptor: ClassDescriptor
    abstract val jClass: Any?
    abstract val nestedClassNames: () -> Any?
    abstract val generatedNestedClassNames: () -> Any?
    abstract val enumEntryFields: () -> Any?
    abstract fun functions(name: Name): Collection<Any?>
    abstract fun supertypeFunctions(name: Name): Collection<Any?>

    companion object {
        fun functionsByName(scope: ClassMemberScope, name: Name): Collection<Any?> = scope.functions(name)
        fun supertypeFunctionsByName(scope: ClassMemberScope, name: Name): Collection<Any?> = scope.supertypeFunctions(name)
    }
}

/** The scope's enum entry names (kind 2), computed on demand. */
class ScopeLambda(private val scope: ClassMemberScope, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (scope.enumEntryFields() as Map<*, *>).keys
}

abstract class PackageScope {
    abstract val packageFragment: PackageFragment
    abstract val context: ResolverContext

    abstract class PackageFragment {
        abstract val fqName: FqName
    }
}

class FindClassRequest(val name: Name, val jClass: Any?)

sealed class LookupResultBase : results.LookupResult
class FoundClass(val descriptor: ClassDescriptor) : LookupResultBase()
object NotFoundResult : LookupResultBase()
object SyntheticClassResult : LookupResultBase()

class JavaClassDescriptor(val context: ResolverContext, val owner: Any, val jClass: Any, val outerClass: ClassDescriptor?) : ClassDescriptor

interface JavaAnnotationDescriptor : annotations.AnnotationDescriptor {
    val isFreshlySupported: Boolean
}
