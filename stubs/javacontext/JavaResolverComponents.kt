// Stand-ins for kotlin-reflect's JavaResolverComponents with its qualifier resolver, and its Java package fragment
// provider (R8 names in javacontext); TypeParameterResolver is kotlin-reflect's real interface. as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package javacontext

import descriptors.ModuleDescriptor
import qualifiers.DefaultQualifiers
import storage.StorageManager

typealias TypeParameterResolver = kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver

interface QualifierResolver {
    fun mergeDefaultQualifiers(defaults: DefaultQualifiers, annotations: annotations.Annotations): DefaultQualifiers
}

class JavaResolverComponents(
    val storageManager: StorageManager,
    val finder: Any?,
    val kotlinClassFinder: Any?,
    val deserializedResolver: Any?,
    val signaturePropagator: Any?,
    val errorReporter: Any?,
    val propertyInitializerEvaluator: Any?,
    val samConversionResolver: Any?,
    val sourceElementFactory: Any?,
    val moduleClassResolver: Any?,
    val packagePartProvider: Any?,
    val supertypeLoopChecker: Any?,
    val lookupTracker: Any?,
    val module: ModuleDescriptor,
    val reflectionTypes: Any?,
    val qualifierResolver: QualifierResolver,
    val signatureEnhancement: Any?,
    val classesTracker: Any?,
    val settings: Any?,
    val typeChecker: Any?,
    val enhancementState: Any?,
    val moduleResolver: Any?
)

interface JavaPackageFragmentProvider {
    val context: Any?
}
