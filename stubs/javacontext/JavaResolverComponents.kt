// Stand-ins for kotlin-reflect's JavaResolverComponents, its annotation qualifier resolver, the type
// parameter resolver and the Java package fragment provider (R8 named them javacontext.*), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package javacontext

import annotations.Annotations
import descriptors.ModuleDescriptor
import qualifiers.DefaultQualifiers
import storage.StorageManager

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

interface QualifierResolver {
    fun mergeDefaultQualifiers(defaults: DefaultQualifiers, annotations: Annotations): DefaultQualifiers
}

interface TypeParameterResolver

class JavaPackageFragmentProvider(val context: Any?)
