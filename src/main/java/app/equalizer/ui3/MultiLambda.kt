/*
 * Packs many one-argument callbacks into one Function1, where the integer branch picks which body
 * runs and owner and argument hold the values that body casts to its expected types. invoke(Any?)
 * is the single entry point. It routes each branch to the Throwable completion handler, the view
 * click handler, the dialog result handler or the classifier lookup, or runs an inline resolver
 * body for package class lookup, qualifier defaults, annotation filtering or type argument
 * expansion. Each typed helper switches on branch again, so the router and the helper must agree
 * on every number, or the helper's else arm runs and its casts throw ClassCastException. The three
 * constructor values are the only state, and the UI bodies change the fragment or binding they are
 * given.
 */
package app.equalizer.ui3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import annotations.AnnotationDescriptor
import app.audio.SpeakerPosition
import app.binding.EqualizerBinding2 as EqualizerBinding
import app.binding.PlayerPanelBinding
import app.equalizer.DeleteEqualizer
import app.equalizer.PlaylistDeleter
import app.equalizer.RemoveSongFromPlaylist
import app.equalizer.ui.TurnOffTimerDialog
import app.equalizer.ui2.EqualizerFragment
import app.equalizer.ui2.MusicFragment
import app.equalizer.ui2.PlaylistDetailFragment
import app.equalizer.ui2.SleepTimerFragment
import app.equalizer.ui2.SongPlayingFragment
import app.equalizer.ui2.SoundEffectFragment
import state.SongPlaying
import androidx.core.content.ContextCompat
import app.equalizer.ui.DialogUtils
import kotlin.jvm.internal.Lambda as LambdaBase
import android.view.View.OnLayoutChangeListener as TextLayoutListener
import app.ui.showToast
import binary.KotlinClassResult
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.google.android.gms.internal.ads.k70
import kotlinx.coroutines.launch
import com.google.firebase.messaging.t_2
import common.SharedHelpers
import components.JavaComponents
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.Deferred as DeferredResult
import descriptorimpl.EnumEntryDescriptors
import descriptorimpl.SyntheticProperty
import descriptors.ClassDescriptor
import descriptors.SourceElement
import deserialization.ClassDeserializer
import deserialization.DeserializationConfig
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClass
import elements.ElementFactory
import enhancement.QualifierMap
import enhancement.TypeAndDefaultQualifiers
import enhancement.TypeQualifiers
import external.ExternalAnnotation
import factory.KotlinClassFactory
import futures.Completer
import handlers.HandlerDispatcher
import header.HeaderKind
import java.util.concurrent.CancellationException
import javaload.ClassRequest
import javaload.QualifierApplicability
import jvmnames.AnnotationNames
import jvmnames.BuiltInTypes
import kotlin.Pair
import lambdas.DeserializedLambda
import lazyjava.ClassMemberScope
import lazyjava.FindClassRequest
import lazyjava.FoundClass
import lazyjava.JavaAnnotationDescriptor
import lazyjava.JavaClassDescriptor
import lazyjava.NotFoundResult
import lazyjava.PackageScope
import lazyjava.ScopeLambda
import lazyjava.SyntheticClassResult
import names.ClassId
import names.Name
import proto.EnumEntryProto
import resolution.DescriptorUtils
import resolver.ResolverContext
import results.LookupResult
import runtime.RuntimeClassFinder
import runtime.RuntimeKotlinClass
import signatures.TypeEnhancer
import storage.LazyValue
import storage.LockingStorageManager
import storage.MemoizedValue
import structure.RuntimeJavaClass
import structure.RuntimeJavaField
import support.LazyAnnotations
import kotlinx.coroutines.sync.Mutex as MutexLock
import synthetic.SyntheticParts
import types.KotlinType
import types.TypeProjection
import typesystem.TypeParameterMarker
import typesystem.TypeSystemContext

// One class holding several single-argument callbacks; branch selects which body runs.
class MultiLambda(
    val owner: Any?,
    val branch: Int,
    val argument: Any?
) : LambdaBase<Any?>(1), Function1<Any?, Any?> {

    /**
     * Resolves a name to a classifier inside a class scope for branch 14. Any other branch, which
     * invoke sends only for 19, is treated as an enum entry of a deserialized class. Returns null
     * when no source yields a descriptor.
     */
    fun findClassifier(name: Name): ClassDescriptor? {
        // Set by at most one path below, so a name that matches nothing comes back as null.
        var descriptor: ClassDescriptor? = null
        when (branch) {
            14 -> {
                val scope = owner as ClassMemberScope
                // The checks run in a fixed order: real nested Java classes, then generated nested
                // classes, then enum entry fields. The first set that contains the name wins, so a
                // name that is in both the nested and generated sets resolves to the Java class.
                val isNestedClass = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val ownerDescriptor = scope.ownerDescriptor
                if (isNestedClass) {
                    val context = argument as ResolverContext
                    val classFinder = (context.components as JavaComponents).classFinder
                    // A null class id for the owner throws NullPointerException here instead of
                    // returning null.
                    val classId = DescriptorUtils.classIdOf(ownerDescriptor)!!
                    val nestedClassId = classId.createNestedClassId(name)
                    val outerClass = scope.jClass
                    // If the finder returns null, the descriptor stays null even though the name
                    // was listed as nested.
                    val foundClass = classFinder.findClass(ClassRequest(nestedClassId, outerClass, 2))
                    if (foundClass != null) {
                        descriptor = JavaClassDescriptor(context, ownerDescriptor, foundClass, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = argument as ResolverContext
                    // generateNestedClass appends into the builder's list. Zero results leave
                    // null, one becomes the descriptor, and two or more throw
                    // IllegalStateException that lists them all.
                    val generated = buildList<ClassDescriptor> {
                        ((context.components as JavaComponents).syntheticParts as SyntheticParts)
                            .generateNestedClass(context, ownerDescriptor, name, this)
                    }
                    val count = generated.size
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        descriptor = generated.single()
                    }
                } else {
                    // Enum entry fields are looked up by name, and a missing name leaves the
                    // result null.
                    val field = (scope.enumEntryFields.invoke() as Map<*, *>)[name] as RuntimeJavaField?
                    if (field != null) {
                        val context = argument as ResolverContext
                        val storageManager = context.storageManager()
                        val computeNames = ScopeLambda(scope, 2)
                        // The cast requires a locking storage manager. The entry's names are then
                        // computed lazily through a LazyValue instead of up front.
                        val lockingManager = storageManager as LockingStorageManager
                        val entryNames = LazyValue(lockingManager, computeNames)
                        // The entry descriptor takes its annotations from the Java field and a
                        // source element built from that same field.
                        descriptor = EnumEntryDescriptors.create(
                            context.storageManager(),
                            scope.ownerDescriptor,
                            name,
                            entryNames,
                            LazyAnnotations.resolveAnnotations(context, field),
                            ((context.components as JavaComponents).sourceElementFactory as ElementFactory).sourceOf(field)
                        )
                    }
                }
            }

            else -> {
                val entries = owner as t_2
                // For the deserialized case, the entry proto is looked up for this name, and no
                // proto leaves the descriptor null.
                val entryProto = (entries.b as Map<*, *>)[name] as EnumEntryProto?
                if (entryProto != null) {
                    val classDescriptor = argument as DeserializedClass
                    // Annotations are built lazily by DeserializedLambda from the entry proto. The
                    // entry gets NO_SOURCE because it comes from deserialized data, not from a
                    // source element.
                    descriptor = EnumEntryDescriptors.create(
                        classDescriptor.context.storageManager(),
                        classDescriptor,
                        name,
                        entries.d as MemoizedValue,
                        DeserializedAnnotations(
                            classDescriptor.context.storageManager(),
                            DeserializedLambda(classDescriptor, 18, entryProto)
                        ),
                        SourceElement.NO_SOURCE
                    )
                }
            }
        }
        return descriptor
    }

    /**
     * Click handlers for branches 4, 9 and 11. Any other branch, which invoke sends only for 12,
     * runs the sound effect toggle.
     */
    fun onViewClick(view: View) {
        when (branch) {
            4 -> {
                val binding = owner as EqualizerBinding
                // Switches the equalizer layout between GONE and VISIBLE. INVISIBLE counts as
                // shown, so a click in that state sets GONE.
                val hidden = binding.layoutEq.visibility == View.GONE
                if (hidden) {
                    binding.layoutEq.visibility = View.VISIBLE
                    (argument as EqualizerFragment).binding.imgArrow.setImageResource(R.drawable.ic_drop_up)
                } else {
                    binding.layoutEq.visibility = View.GONE
                    binding.imgArrow.setImageResource(R.drawable.ic_drop_down)
                }
            }

            9 -> {
                val fragment = owner as PlaylistDetailFragment
                // When the fragment's current list is empty, plays the first of its songs, or
                // shows a toast if that list is empty too. Otherwise it plays the song held in
                // argument's pair.
                if (fragment.currentSongs().isEmpty()) {
                    val songs = fragment.songs
                    if (songs.isEmpty()) {
                        // The toast needs an attached activity, so a detached fragment skips it
                        // without any message.
                        val activity = fragment.activity
                        if (activity != null) {
                            val message = fragment.getString(R.string.no_song_to_play)
                            showToast(activity, message)
                        }
                    } else {
                        fragment.songViewModel().play(SongPlaying(songs.first() as Song))
                    }
                } else {
                    // A null pair still starts playback, with SongPlaying holding a null song.
                    val pair = argument as Pair<*, *>?
                    fragment.songViewModel().play(SongPlaying(if (pair != null) pair.first as Song? else null))
                }
            }

            11 -> {
                val fragment = owner as SongPlayingFragment
                // xor true flips the flag, and the view model gets the new value before any
                // styling. The model is therefore updated even when the fragment has no context.
                fragment.shuffleEnabled = fragment.shuffleEnabled xor true
                fragment.songViewModel().setShuffle(fragment.shuffleEnabled)
                if (fragment.shuffleEnabled) {
                    val binding = argument as PlayerPanelBinding
                    SongPlayingFragment.highlightButton(fragment, binding.imgRandom, binding.tvRandom)
                } else {
                    // Resolving colors needs a context. Without one the off styling is skipped,
                    // although shuffle is already off in the view model.
                    val context = fragment.context
                    if (context != null) {
                        val binding = argument as PlayerPanelBinding
                        val imgRandom = binding.imgRandom
                        imgRandom.setColorFilter(ContextCompat.getColor(context, R.color.white))
                        imgRandom.setImageResource(R.drawable.ic_random_off_song)
                        binding.tvRandom.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                }
            }

            else -> {
                val fragment = owner as SoundEffectFragment
                fragment.refreshEffects()
                val preferences = fragment.preferenceHelper
                // Reads the stored flag (default false) and writes its negation with apply. It
                // then reads the flag back for the player and the icon. SharedPreferences apply
                // updates the in-memory values at once, so a stored false becomes true in both
                // later reads.
                val enabled = !fragment.preferenceHelper.preferences.getBoolean("M8D", false)
                preferences.preferences.edit().putBoolean("M8D", enabled).apply()
                val audioPlayer = fragment.audioController.audioPlayer
                val isEnabled = fragment.preferenceHelper.preferences.getBoolean("M8D", false)
                audioPlayer.setSpeakerEnabled(SpeakerPosition.M8D, isEnabled)
                ((argument as k70).o as AppCompatImageView).setImageResource(
                    if (fragment.preferenceHelper.preferences.getBoolean("M8D", false)) {
                        R.drawable.ic_turn_on_eq_green
                    } else {
                        R.drawable.ic_turn_off_eq
                    }
                )
            }
        }
    }

    /**
     * Handles confirmation dialogs for branches 5 to 8, each of which does nothing when not
     * confirmed. Any other branch, which invoke sends only for 10, handles the sleep timer dialog.
     */
    fun onDialogResult(confirmed: Boolean) {
        when (branch) {
            5 -> if (confirmed) {
                val equalizer = owner as Equalizer
                val fragment = argument as EqualizerFragment
                // The current equalizer cannot be deleted, so a warning dialog is shown instead,
                // and only when it is not already showing.
                if (equalizer == fragment.currentEqualizer) {
                    val message = fragment.getString(R.string.cannot_delete)
                    val dialog = DialogUtils.createNotifyDialog(fragment.dialogStyle, "WARNING", message)
                    if (!dialog.isShowing) {
                        dialog.showDialog(fragment.childFragmentManager, "DIALOG")
                    }
                } else {
                    val model = fragment.equalizerViewModel()
                    // The delete runs in the view model's scope on the IO dispatcher, off the main
                    // thread. launch returns at once, before the delete finishes.
                    SharedHelpers.viewModelScope(model).launch(
                        CoroutineDispatchers.IO,
                        block = DeleteEqualizer(model, equalizer, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    )
                }
            }

            6 -> if (confirmed) {
                val fragment = owner as MusicFragment
                // Compares by equality, so a selected song equal to the playing one blocks the
                // delete, including when both are null.
                if (fragment.selectedSong == fragment.playingSong) {
                    val message = fragment.getString(R.string.cannot_delete)
                    val dialog = DialogUtils.createNotifyDialog(fragment.dialogStyle, "WARNING", message)
                    if (!dialog.isShowing) {
                        dialog.showDialog(fragment.childFragmentManager, "DIALOG")
                    }
                } else {
                    val model = fragment.playlistViewModel()
                    // Branch 6 passes false as the first flag to RemoveSongFromPlaylist, while
                    // branch 8 passes true.
                    val song = argument as Song
                    SharedHelpers.viewModelScope(model).launch(
                        CoroutineDispatchers.IO,
                        block = RemoveSongFromPlaylist(false, model, song, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    )
                }
            }

            7 -> if (confirmed) {
                val fragment = owner as PlaylistDetailFragment
                val playingSong = fragment.playingSong
                // Blocks deleting the playlist that holds the playing song. With nothing playing,
                // the delete always goes ahead.
                if (playingSong != null && playingSong.playlistId == (argument as Playlist).id) {
                    val message = fragment.getString(R.string.cannot_delete)
                    val dialog = DialogUtils.createNotifyDialog(fragment.dialogStyle, "WARNING", message)
                    if (!dialog.isShowing) {
                        dialog.showDialog(fragment.childFragmentManager, "DIALOG")
                    }
                } else {
                    val model = fragment.playlistViewModel()
                    val playlist = argument as Playlist
                    // PlaylistDeleter is invoked inside the launched block with the coroutine
                    // scope as its argument, on the IO dispatcher.
                    SharedHelpers.viewModelScope(model).launch(
                        CoroutineDispatchers.IO,
                        block = { PlaylistDeleter(model, playlist)(this) }
                    )
                }
            }

            8 -> if (confirmed) {
                val fragment = owner as PlaylistDetailFragment
                // Same rule as the song delete in branch 6: a selected song equal to the playing
                // one, including both null, shows the warning.
                if (fragment.selectedSong == fragment.playingSong) {
                    val message = fragment.getString(R.string.cannot_delete)
                    val dialog = DialogUtils.createNotifyDialog(fragment.dialogStyle, "WARNING", message)
                    if (!dialog.isShowing) {
                        dialog.showDialog(fragment.childFragmentManager, "DIALOG")
                    }
                } else {
                    // The song's in-memory playlist list drops this playlist's id before the
                    // removal coroutine starts. This step is skipped when the fragment has no
                    // playlist.
                    val playlist = fragment.playlist
                    if (playlist != null) {
                        (argument as Song).listPlaylist.remove(playlist.id)
                    }
                    val model = fragment.playlistViewModel()
                    val song = argument as Song
                    SharedHelpers.viewModelScope(model).launch(
                        CoroutineDispatchers.IO,
                        block = RemoveSongFromPlaylist(true, model, song, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    )
                }
            }

            else -> {
                // Branch 10: on confirm, hides the countdown layout, cancels the timer and passes
                // -1 to showRemaining. The dialog is dismissed whether or not the user confirmed.
                if (confirmed) {
                    val fragment = owner as SleepTimerFragment
                    val layoutShowTime: View = fragment.binding.layoutShowTime as ConstraintLayout
                    layoutShowTime.visibility = View.GONE
                    fragment.timerViewModel().cancelTimer()
                    fragment.showRemaining(-1)
                }
                (argument as TurnOffTimerDialog).dismissDialog(false, false)
            }
        }
    }

    /**
     * Routes by branch and casts p1 to what each body expects. Branches not listed, such as 1, 2
     * and 20, reach the Throwable handler through the final else.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0, 3 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            4, 9, 11, 12 -> {
                onViewClick(p1 as View)
                return Unit
            }

            5, 6, 7, 8, 10 -> {
                onDialogResult(p1 as Boolean)
                return Unit
            }

            13 -> {
                val accessorName = p1 as Name
                val property = owner as SyntheticProperty
                // Branch 13 returns the property alone when the requested name is its own name.
                // Otherwise it returns the scope's functions with that name combined with the
                // supertype functions of the same name.
                val collection: Collection<*> = if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val scope = argument as ClassMemberScope
                    val inherited = ClassMemberScope.supertypeFunctionsByName(scope, accessorName)
                    ClassMemberScope.functionsByName(scope, accessorName) + inherited
                }
                return collection
            }

            // Both 14 and 19 go to findClassifier, which singles out 14 and treats every other
            // branch as the deserialized enum case.
            14, 19 -> return findClassifier(p1 as Name)

            // Branch 15 resolves a class of this package from a FindClassRequest. It tries a
            // Kotlin class with metadata first and falls back to a plain Java class.
            15 -> {
                val request = p1 as FindClassRequest
                val packageScope = owner as PackageScope
                val classId = ClassId(packageScope.packageFragment.fqName, request.name)
                val context = packageScope.context
                // When the request already carries a Java class, the Kotlin class is loaded by
                // that class's name. Otherwise the finder searches by class id and metadata
                // version.
                var jClass = request.jClass
                val kotlinClassResult: KotlinClassResult?
                if (jClass != null) {
                    val kotlinClassFinder = ((argument as ResolverContext).components as JavaComponents).kotlinClassFinder
                    SharedHelpers.jvmMetadataVersion(
                        (context.components as JavaComponents).descriptorResolver.components().configuration as DeserializationConfig
                    )
                    val runtimeFinder = kotlinClassFinder as RuntimeClassFinder
                    val fqName = (jClass as RuntimeJavaClass).fqName()
                    kotlinClassResult = if (fqName != null) {
                        // Class.forName with false loads the class without running its static
                        // initializers. runCatching turns any failure into null.
                        val loadedClass = runCatching { Class.forName(fqName.asString(), false, runtimeFinder.classLoader) }.getOrNull()
                        if (loadedClass != null) {
                            val kotlinClass = KotlinClassFactory.create(loadedClass)
                            // A loaded class that the factory does not turn into a Kotlin class
                            // yields null, the same as finding no Kotlin class.
                            if (kotlinClass != null) KotlinClassResult(kotlinClass) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val kotlinClassFinder = ((argument as ResolverContext).components as JavaComponents).kotlinClassFinder
                    val metadataVersion = SharedHelpers.jvmMetadataVersion(
                        (context.components as JavaComponents).descriptorResolver.components().configuration as DeserializationConfig
                    )
                    kotlinClassResult = (kotlinClassFinder as RuntimeClassFinder).findKotlinClass(classId, metadataVersion)
                }
                val kotlinClass = kotlinClassResult?.kotlinClass
                val kotlinClassId = if (kotlinClass != null) (kotlinClass as RuntimeKotlinClass).classId() else null
                // Nested or local Kotlin class ids skip all lookup and return null. Only a
                // top-level Kotlin class, or no Kotlin class at all, goes on.
                if (kotlinClassId == null || !kotlinClassId.isNestedClass() && !kotlinClassId.isLocal) {
                    var lookup: LookupResult = NotFoundResult
                    if (kotlinClass != null) {
                        val runtimeClass = kotlinClass as RuntimeKotlinClass
                        // Only a CLASS header is deserialized. Other header kinds become
                        // SyntheticClassResult, which ends in a null return, and missing class
                        // data leaves NotFoundResult.
                        if (runtimeClass.header.kind as HeaderKind == HeaderKind.CLASS) {
                            val descriptorResolver = (context.components as JavaComponents).descriptorResolver
                            val classData = descriptorResolver.readClassData(kotlinClass)
                            val deserialized = if (classData == null) {
                                null
                            } else {
                                (descriptorResolver.components().classDeserializer as ClassDeserializer)
                                    .deserializeClass(runtimeClass.classId(), classData)
                            }
                            if (deserialized != null) {
                                lookup = FoundClass(deserialized)
                            }
                        } else {
                            lookup = SyntheticClassResult
                        }
                    }
                    if (lookup is FoundClass) {
                        return lookup.descriptor
                    } else if (lookup !is SyntheticClassResult) {
                        if (lookup !is NotFoundResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        // Java fallback: when the request carried no Java class, the class finder
                        // is asked for one by class id.
                        if (jClass == null) {
                            jClass = ((argument as ResolverContext).components as JavaComponents).classFinder
                                .findClass(ClassRequest(classId, null, 4))
                        }
                        val foundClass = jClass
                        if (foundClass != null) {
                            val fqName = (foundClass as RuntimeJavaClass).fqName()
                            // The Java class is accepted only when its parent name equals this
                            // package's name. A root name, or a class whose parent is another
                            // package, gives null.
                            if (fqName != null && !fqName.isRoot()) {
                                val parentName = fqName.parent()
                                val packageFragment = packageScope.packageFragment
                                if (parentName == packageFragment.fqName) {
                                    val resolverContext = argument as ResolverContext
                                    return JavaClassDescriptor(resolverContext, packageFragment, foundClass, null)
                                }
                            }
                        }
                    }
                }
                return null
            }

            // Branch 16 picks qualifiers for a type position index. An entry in the map wins, then
            // the defaults array, then NONE. For example, index 5 with no map entry and three
            // defaults returns NONE.
            16 -> {
                val index = (p1 as Number).toInt()
                val qualifierMap = owner as QualifierMap?
                if (qualifierMap != null) {
                    val byIndex = qualifierMap.byIndex
                    if (byIndex != null) {
                        val qualifiers = byIndex[index] as TypeQualifiers?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val defaults = argument as Array<TypeQualifiers>
                // The bounds check makes a negative or past-the-end index return NONE instead of
                // throwing.
                if (index >= 0 && index <= defaults.size - 1) {
                    return defaults[index]
                }
                return TypeQualifiers.NONE
            }

            // Branch 17 decides whether an annotation applies to this type. A Java annotation that
            // is freshly supported, or any Java annotation under TYPE_PARAMETER_BOUNDS
            // applicability, returns true. Every other annotation returns true only for a
            // primitive array type whose annotation targets TYPE, and a null type gives false.
            17 -> {
                val enhancer = owner as TypeEnhancer
                val type = (argument as TypeAndDefaultQualifiers).type
                val annotation = p1 as AnnotationDescriptor
                if (annotation is ExternalAnnotation) {
                    annotation.isExternal()
                }
                val isJavaAnnotation = annotation is JavaAnnotationDescriptor
                var result = true
                if (isJavaAnnotation) {
                    if ((annotation as JavaAnnotationDescriptor).isFreshlySupported ||
                        enhancer.applicability as QualifierApplicability == QualifierApplicability.TYPE_PARAMETER_BOUNDS
                    ) {
                        return result
                    }
                }
                if (type != null && BuiltInTypes.isPrimitiveArray(type as KotlinType)) {
                    val resolver = enhancer.qualifierResolver()
                    // With no Target argument, targetsType stays false and the result is false.
                    val target = resolver.findArgument(annotation, AnnotationNames.target)
                    var targetsType = false
                    if (target != null) {
                        val targetNames = resolver.enumEntryNames(target, false)
                        if (!targetNames.isEmpty()) {
                            // The first entry named TYPE sets true and ends the loop. For example,
                            // FIELD and TYPE gives true, while FIELD alone gives false.
                            for (targetName in targetNames) {
                                if (targetName as String == "TYPE") {
                                    targetsType = true
                                    break
                                }
                            }
                        }
                    }
                    if (!targetsType) {
                        result = false
                    }
                } else {
                    result = false
                }
                return result
            }

            // Branch 18 expands a type into one TypeAndDefaultQualifiers per type argument, each
            // paired with its constructor parameter. It returns null for a raw type when
            // ignoreRawArguments is set, for a null type, and when the constructor or its
            // parameters are missing.
            18 -> {
                val typeWithQualifiers = p1 as TypeAndDefaultQualifiers
                val enhancer = owner as TypeEnhancer
                if (enhancer.ignoreRawArguments) {
                    val type = typeWithQualifiers.type
                    val rawType = if (type != null) {
                        val typeSystem = argument as TypeSystemContext
                        val flexibleType = typeSystem.asFlexibleType(type)
                        if (flexibleType != null) typeSystem.asRawType(flexibleType) else null
                    } else {
                        null
                    }
                    if (rawType != null) {
                        return null
                    }
                }
                val type = typeWithQualifiers.type
                if (type != null) {
                    val typeSystem = argument as TypeSystemContext
                    val constructor = typeSystem.typeConstructor(type)
                    if (constructor != null) {
                        val parameters = typeSystem.parameters(constructor)
                        if (parameters != null) {
                            val arguments = typeSystem.arguments(typeWithQualifiers.type)
                            // zip stops at the shorter list, so two parameters with one argument
                            // yield a single entry.
                            return (parameters as Iterable<*>).zip(arguments as Iterable<*>) { parameter, typeArgument ->
                                val projection = typeArgument as TypeProjection
                                val typeParameter = parameter as TypeParameterMarker
                                val isStar = typeSystem.isStarProjection(projection)
                                val defaultQualifiers = typeWithQualifiers.defaultQualifiers
                                // A star projection keeps only the default qualifiers, with a null
                                // type. Other arguments merge the defaults with the argument
                                // type's own annotations.
                                if (isStar) {
                                    TypeAndDefaultQualifiers(null, defaultQualifiers, typeParameter)
                                } else {
                                    val argumentType = typeSystem.projectedType(projection)
                                    val resolver = enhancer.qualifierResolver()
                                    val merged = resolver.mergeDefaultQualifiers(defaultQualifiers, argumentType.annotations())
                                    TypeAndDefaultQualifiers(argumentType, merged, typeParameter)
                                }
                            }
                        }
                    }
                }
                return null
            }

            else -> {
                invoke(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Completion handler. Branch 0 passes a coroutine's outcome into a Completer, 3 removes a
     * layout listener, and 20 removes handler callbacks. Every other branch unlocks the mutex,
     * passing argument as the owner token.
     */
    fun invoke(cause: Throwable?) {
        when (branch) {
            0 -> {
                // A null cause means normal completion and sets the value. A CancellationException
                // cancels the future, and any other cause sets it as the exception.
                if (cause != null) {
                    if (cause is CancellationException) {
                        val completer = owner as Completer
                        completer.attemptedSetting = true
                        val future = completer.future
                        // attemptedSetting is marked before trying. Tag, future and
                        // cancellationFuture are cleared only when the future accepts the outcome;
                        // if it rejects it, for example because it is already done, they stay.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = owner as Completer
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(cause)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = owner as Completer
                    // getCompleted is reached only on the null-cause path, after the deferred has
                    // finished normally. kotlinx throws if it is called before completion.
                    val value = (argument as DeferredResult<*>).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }

            // Branch 3 detaches the layout change listener held in argument from the owner
            // TextView.
            3 -> (owner as TextView).removeOnLayoutChangeListener(argument as TextLayoutListener)

            // Branch 20 removes any pending posts of the argument Runnable from the dispatcher's
            // handler.
            20 -> (owner as HandlerDispatcher).handler.removeCallbacks(argument as Runnable)

            else -> (owner as MutexLock).unlock(argument)
        }
    }
}
