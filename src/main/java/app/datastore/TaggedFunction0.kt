/*
 * A single Function0 that runs different work depending on tag, casting payload and extra to the
 * types each branch expects; a mismatched pair throws ClassCastException. invoke is the entry
 * point and sends related tags to defaultQualifiers, defaultType, loadList or runAction, which
 * switch on the same tag again. The branches build a DataStore file path, resolve a function
 * descriptor by its JVM signature, render annotation text, create built-in interface descriptors,
 * copy resolver components into a new class context, load annotation or supertype lists, refine
 * types and run UI actions.
 */
package app.datastore

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import annotations.Annotations

import app.base.BaseActivity

import builtins.BuiltInClassFactory
import builtins.BuiltInsCustomizer
import builtins.InterfaceMemberScope
import builtins.PlatformBuiltIns

import checker.CapturedTypeConstructor
import checker.KotlinTypeRefinerImpl

import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import com.bumptech.glide.e_2
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

import common.ModuleLookup

import components.DeserializationComponents

import core.BuiltIns

import app.database.ThemeBinding

import descriptors.AnnotatedDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.Modality

import deserialization.AnnotationLoader
import deserialization.DeserializedTypeParameter

import deserialized.DeserializedClassDescriptor

import holder.LazyValue

import impl.ClassDescriptorImpl

import java.io.File

import javacontext.JavaPackageFragmentProvider
import javacontext.JavaResolverComponents
import javacontext.TypeParameterResolver

import javadescriptors.JavaPackageFragment
import javadescriptors.JavaPackageScope
import javadescriptors.LazyJavaClassDescriptor

import javaload.JavaAnnotationDescriptor

import javamodel.JavaPackage

import kotlin.jvm.internal.Lambda as LambdaBase

import metadata.EnumEntryProto
import metadata.TypeParameterProto

import model.TypeMarker

import names.Name

import naming.NameResolver

import qualifiers.DefaultQualifiers

import reflect.FunctionImpl
import reflect.Renderers
import reflect.SignatureMapper
import reflect.TaggedLambda

import resolution.NotFoundClasses

import storage.StorageManager

import text.HashUtils

import types.LazyWrappedType
import types.SimpleType
import types.SupertypesSource
import types.TypeConstructorBase
import types.UnwrappedType

import app.equalizer.ui2.HomeFragment
import app.equalizer.ui2.SearchFragment
import app.equalizer.ui2.SettingFragment

/** Zero-argument function whose work is selected by [tag]. */
class TaggedFunction0(
    val payload: Any?,
    val tag: Int,
    val extra: Any?
) : LambdaBase<Any?>(0), Function0<Any?> {

    /**
     * Merges the context's lazily computed default qualifiers with extra annotations. The
     * annotations come from a descriptor for tag 13 and are passed directly for any other tag (14
     * from invoke).
     */
    fun defaultQualifiers(): DefaultQualifiers = when (tag) {
        13 -> {
            val context = payload as ThemeBinding
            // Under tag 13, extra is a descriptor whose annotations are read, not an Annotations
            // value.
            val additionalAnnotations = (extra as AnnotatedDescriptor).annotations()
            (context.components as JavaResolverComponents).qualifierResolver.mergeDefaultQualifiers(
                (context.defaultQualifiersLazy as LazyValue<*>).getValue() as DefaultQualifiers,
                additionalAnnotations
            )
        }
        else -> {
            val context = payload as ThemeBinding
            val additionalAnnotations = extra as Annotations
            (context.components as JavaResolverComponents).qualifierResolver.mergeDefaultQualifiers(
                (context.defaultQualifiersLazy as LazyValue<*>).getValue() as DefaultQualifiers,
                additionalAnnotations
            )
        }
    }

    /**
     * Tag 9 looks up the interface class id across the owner module's dependencies and falls back
     * to a NotFoundClasses built from extra. Any other tag (12 from invoke) takes the built-in
     * class named by the annotation's fqName.
     */
    fun defaultType(): SimpleType = when (tag) {
        9 -> {
            val customizer = payload as BuiltInsCustomizer
            val module = customizer.settings().ownerModule
            ModuleLookup.findClassAcrossDependencies(
                module,
                BuiltInClassFactory.INTERFACE_CLASS_ID,
                NotFoundClasses(extra as StorageManager, customizer.settings().ownerModule)
            ).defaultType()
        }
        else -> (payload as ThemeBinding).module().builtIns()
            .builtInClassByFqName((extra as JavaAnnotationDescriptor).fqName).defaultType()
    }

    /**
     * Tags 17 and 18 load annotations through the deserialization AnnotationLoader. Tag 18 copies
     * the result into a List.
     */
    fun loadList(): List<*> = when (tag) {
        17 -> {
            val context = (payload as DeserializedTypeParameter).context
            ((context.components as DeserializationComponents).annotationLoader as AnnotationLoader)
                .loadTypeParameterAnnotations(extra as TypeParameterProto, context.nameResolver as NameResolver)
        }
        18 -> {
            val classDescriptor = payload as DeserializedClassDescriptor
            (((classDescriptor.context.components as DeserializationComponents).annotationLoader as AnnotationLoader)
                .loadEnumEntryAnnotations(classDescriptor.protoContainer, extra as EnumEntryProto) as Iterable<*>)
                .toList()
        }
        19 -> {
            payload as TypeConstructorBase
            (extra as SupertypesSource).supertypes() as Iterable<*>
            // the type refiner used on this path is always null
            throw NullPointerException("Parameter specified as non-null is null: parameter <this>")
        }
        else -> {
            // Reached for tag 11 and every tag not listed in invoke. A null supertype list becomes
            // empty, so the result is then an empty list; otherwise each supertype is refined with
            // extra.
            val value = (payload as CapturedTypeConstructor).lazySupertypes.getValue() as List<*>?
            val refiner = extra as KotlinTypeRefinerImpl
            (value ?: emptyList<Any>()).map { (it as UnwrappedType).refine(refiner) }
        }
    }

    /**
     * Tags 11 and any value above 20 fall through to loadList's default branch.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> {
            val context = payload as Context
            val name = (extra as DataStoreDelegate).dataStoreName
            // For a dataStoreName of "settings" the file name is "settings.preferences_pb", placed
            // under "datastore/" in the app's files directory.
            val fileName = name + ".preferences_pb"
            val filesDir = context.applicationContext.filesDir
            val relativePath = HashUtils.concat("datastore/", fileName)
            File(filesDir, relativePath)
        }
        // These tags return Unit after running a side effect.
        1, 2, 3, 4 -> {
            runAction()
        }
        5 -> {
            val function = payload as FunctionImpl
            val container = function.container
            val name = extra as String
            val signature = function.signature
            // The name "<init>" selects constructors. Any other name selects member functions with
            // that identifier.
            val collection: Collection<*> = if (name == "<init>") {
                (container.constructorDescriptors() as Iterable<*>).toList()
            } else {
                container.functionsNamed(Name.identifier(name)) as Collection<*>
            }
            // Candidates are compared by their mapped JVM signature string, so overloads that
            // share a name are told apart.
            val matching = collection.filter {
                SignatureMapper.mapSignature(it as FunctionDescriptor).asString() == signature
            }
            // Exactly one match is required. Zero matches, or two candidates mapping to the same
            // signature, raise the error below.
            if (matching.size != 1) {
                val candidates = collection.joinToString(
                    "\n",
                    transform = Renderers.FUNCTION as (Any?) -> CharSequence
                )
                // The message lists every candidate of that name, one per line, or says no members
                // were found when the collection is empty.
                val message = HashUtils.startBuilder("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                    .append(container).append(':')
                    .append(if (candidates.length == 0) " no members found" else "\n" + candidates)
                    .toString()
                throw KotlinReflectionInternalError(message)
            }
            matching.single() as FunctionDescriptor
        }
        6 -> {
            val constructor = payload as Class<*>
            val valueParameters = extra as Map<*, *>
            // For an annotation class with canonical name a.B and an empty map, the result is
            // "@a.B()". Each entry is rendered between the parentheses and separated by ", ".
            val prefix = StringBuilder()
            prefix.append('@')
            prefix.append(constructor.canonicalName)

            valueParameters.entries.joinTo(
                prefix,
                ", ",
                "(",
                ")",
                transform = Renderers.ANNOTATION_ARGUMENT as (Map.Entry<*, *>) -> CharSequence
            )
            prefix.toString()
        }
        7 -> {
            val factory = payload as BuiltInClassFactory
            val computeContainingDeclaration = factory.computeContainingDeclaration
            val module = factory.module
            // The containing declaration is computed from the factory's module before the
            // descriptor that needs it is built.
            val containingDeclaration = computeContainingDeclaration.invoke(module) as DeclarationDescriptor
            val supertypes = listOf(module.builtIns().anyType())
            val storageManager = extra as StorageManager
            val interfaceDescriptor = ClassDescriptorImpl(
                containingDeclaration,
                BuiltInClassFactory.INTERFACE_NAME,
                Modality.ABSTRACT,
                ClassKind.INTERFACE,
                supertypes,
                storageManager
            )
            // The descriptor is initialized with its member scope and an empty set before it is
            // returned.
            interfaceDescriptor.initialize(InterfaceMemberScope(storageManager, interfaceDescriptor), emptySet<Any>(), null)
            interfaceDescriptor
        }
        8 -> {
            val builtIns: BuiltIns = payload as PlatformBuiltIns
            val builtInsModule = builtIns.builtInsModule()
            val storageManager = extra as StorageManager
            // Tag 7 is passed to TaggedLambda, whose code is not shown here.
            val settingsComputation = TaggedLambda(builtIns, 7)
            BuiltInsCustomizer(builtInsModule, storageManager, settingsComputation)
        }
        9 -> defaultType()
        10 -> {
            val classDescriptor = payload as LazyJavaClassDescriptor
            val additionalSupertype = extra as ClassDescriptor
            val outerContext = classDescriptor.outerContext
            // The new context gets its own JavaResolverComponents instance built from the outer
            // one's values.
            val components = outerContext.components as JavaResolverComponents
            // copy of the resolver components for the new class context
            val copiedComponents = JavaResolverComponents(
                components.storageManager,
                components.finder,
                components.kotlinClassFinder,
                components.deserializedResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.propertyInitializerEvaluator,
                components.samConversionResolver,
                components.sourceElementFactory,
                components.moduleClassResolver,
                components.packagePartProvider,
                components.supertypeLoopChecker,
                components.lookupTracker,
                components.module,
                components.reflectionTypes,
                components.qualifierResolver,
                components.signatureEnhancement,
                components.classesTracker,
                components.settings,
                components.typeChecker,
                components.enhancementState,
                components.moduleResolver
            )
            // The outer type parameter resolver and qualifiers delegate are reused, so the new
            // class resolves names as the outer class does.
            val context = ThemeBinding(
                copiedComponents,
                outerContext.typeParameterResolver as TypeParameterResolver,
                outerContext.qualifiersDelegate as LazyValue<*>
            )
            // The new descriptor keeps the original containing declaration and jClass and adds
            // extra as a supertype.
            LazyJavaClassDescriptor(
                context,
                classDescriptor.containingDeclaration(),
                classDescriptor.jClass,
                additionalSupertype
            )
        }
        12 -> defaultType()
        13 -> defaultQualifiers()
        14 -> defaultQualifiers()
        15 -> JavaPackageFragment((payload as JavaPackageFragmentProvider).context, extra as JavaPackage)
        16 -> {
            val finder = ((payload as ThemeBinding).components as JavaResolverComponents).finder
            val packageFqName = (extra as JavaPackageScope).ownerFragment.fqName
            // no known class names are reported for the package
            null
        }
        17, 18, 19 -> loadList()
        // The wrapped type's computation runs first, and its result is then refined.
        20 -> (payload as KotlinTypeRefinerImpl).refineType(
            (extra as LazyWrappedType).computation.invoke() as TypeMarker
        )
        else -> loadList()
    }

    fun runAction() {
        when (tag) {
            // The flag is set before the optional callback runs. A null callback is skipped.
            1 -> {
                (payload as VolumeBoosterService).actionTriggered = true
                (extra as Function0<*>?)?.invoke()
            }
            // The activity is resumed only when it is a BaseActivity. The back stack is popped
            // either way.
            2 -> {
                val activity = payload as FragmentActivity
                (activity as? BaseActivity)?.onResume()
                (extra as HomeFragment).parentFragmentManager.popBackStack()
            }
            3 -> {
                SearchFragment.openHistory(payload as SearchFragment, extra as History)
            }
            else -> {
                // Tag 4, and any other tag that reaches here, builds an Intent for
                // SourcePlayingActivity from the SettingFragment's activity and passes it to e_2.A
                // with extra.
                val intent = Intent(
                    (payload as SettingFragment).activity,
                    SourcePlayingActivity::class.java
                )
                val activity = extra as FragmentActivity
                e_2.A(activity, intent)
            }
        }
    }
}
