/*
 * Acts as an edit handle for two disk caches, as a guarded builder of a component registry, and as
 * a writer of a protobuf message's extension fields; the other constructors only fill the shared
 * fields. The fields entry, state, cache and done are reused by each role. For a cache edit, entry
 * is the cache entry, cache the owning cache, state a per-value written-flag array and done marks
 * a finished edit. For extension writing, entry is the field iterator and state the current map
 * entry. A cache edit opens files through getCleanFile or newSink and then ends with commit, abort
 * or discardFiles.
 */
package app.diskcache

import android.content.Context
import android.os.Trace
import androidx.datastore.preferences.protobuf.j0_2
import androidx.datastore.preferences.protobuf.q1_2
import core.AppContext
import core.ValueHolder
import files.SystemFileSystem
import httpcache.FaultHidingSink
import httpcache.HttpCacheEntry
import httpcache.HttpDiskCache
import imageloading.ModuleConfig
import keys.KeyValueMap
import diskcache.CacheEntry
import lrucache.LruDiskCache
import metadata.MetadataStore
import proto.CodedOutput
import proto.ExtendableMessage
import proto.ExtensionDescriptor
import proto.FieldSet
import proto.JavaType
import proto.Message
import provider.ValueProvider
import receiver.StateReceiver
import registry.RegistryFactory
import sink.BlackholeSink
import sink.OutputStreamSink
import sink.Sink
import sink.Timeout
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// One class serving several roles; [type] selects the role an instance plays.
class DiskCacheEditor : ValueProvider, com.bumptech.glide.manager.p_2 {

    /**
     * Holds a different object for each role: a cache entry, the registry owner, the extension
     * iterator, a markable reference to a key map, or a listener.
     */
    @JvmField val entry: Any?
    var state: Any? = null
    var cache: Any? = null

    /**
     * For the HttpDiskCache role this marks a finished edit, so a second commit or abort throws.
     * In get it blocks re-entry, for type 5 it stores the internal flag, and for type 6 it chooses
     * the message-set layout in writeUntil.
     */
    var done = false

    fun abort() {
        // Only type 2 goes to LruDiskCache; every other type takes the HttpDiskCache path, so
        // calling this on an unrelated role fails at the cast.
        when (type) {
            2 -> {
                val cache = this.cache as LruDiskCache
                LruDiskCache.completeEdit(cache, this, false)
            }
            else -> {
                // The check and completeEdit run under the cache's lock, so another thread cannot
                // change the entry's current editor in between. If the editor was already
                // detached, the edit is only marked done.
                synchronized(cache as HttpDiskCache) {
                    if (done) {
                        throw IllegalStateException()
                    }
                    if ((entry as HttpCacheEntry).currentEditor == this) {
                        (cache as HttpDiskCache).completeEdit(this, false)
                    }
                    done = true
                }
            }
        }
    }

    /**
     * Defaults to 4; each constructor overwrites it with its role number.
     */
    var type: Int = 4

    fun commit() {
        when (type) {
            2 -> {
                // Unlike the HttpDiskCache path, this branch does not reject an edit that is
                // already done.
                LruDiskCache.completeEdit(cache as LruDiskCache, this, true)
                done = true
            }
            else -> {
                synchronized(cache as HttpDiskCache) {
                    if (done) {
                        throw IllegalStateException()
                    }
                    if ((entry as HttpCacheEntry).currentEditor == this) {
                        (cache as HttpDiskCache).completeEdit(this, true)
                    }
                    done = true
                }
            }
        }
    }

    /**
     * Returns the entry's first dirty file, not its clean one, after checking that this editor
     * still owns the entry. When the entry has never been readable, it marks value 0 as written.
     * It also creates the cache directory so the caller can write the file.
     */
    fun getCleanFile(): File {
        synchronized(cache as LruDiskCache) {
            val entry = entry as CacheEntry
            if (entry.currentEditor != this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (state as BooleanArray)[0] = true
            }
            val dirtyFile = entry.dirtyFiles[0]
            val cache = cache as LruDiskCache
            val directory = cache.directory
            directory.mkdirs()
            return dirtyFile
        }
    }

    /**
     * Opens value i's dirty file for writing, truncating it. If another editor has taken over the
     * entry, it returns a BlackholeSink, which discards the bytes.
     */
    fun newSink(i: Int): Sink {
        synchronized(cache as HttpDiskCache) {
            if (done) {
                throw IllegalStateException()
            }
            val entry = entry as HttpCacheEntry
            if (entry.currentEditor != this) {
                return BlackholeSink()
            }
            // Flags value i as written, but only for a new entry, whose state array has one slot
            // per cache value.
            if (!entry.readable) {
                (state as BooleanArray)[i] = true
            }
            val dirtyFile = entry.dirtyFiles[i]
            lateinit var sink: OutputStreamSink
            try {
                try {
                    val stream = FileOutputStream(dirtyFile, false)
                    sink = OutputStreamSink(stream, Timeout())
                } catch (e2: FileNotFoundException) {
                    val parent = dirtyFile.parentFile
                    parent.mkdirs()
                    val stream = FileOutputStream(dirtyFile, false)
                    sink = OutputStreamSink(stream, Timeout())
                }
            } catch (e: FileNotFoundException) {
                // If the retry also fails, the caller gets a sink that accepts and drops all
                // writes instead of an exception.
                return BlackholeSink()
            }
            return FaultHidingSink(this, sink)
        }
    }

    /**
     * Builds the registry from the registry owner in entry and the module list in state. done is
     * true during the build, so a nested call to get throws the message below instead of
     * recursing.
     */
    override fun get(): Any? {
        if (done) {
            throw IllegalStateException(
                "Recursive Registry initialization!"
                        + " In your AppGlideModule and LibraryGlideModules,"
                        + " Make sure you're using the provided Registry rather calling"
                        + " glide.getRegistry()!")
        }
        Trace.beginSection("Glide registry")
        try {
            done = true
            val componentRegistry = RegistryFactory.createRegistry(
                entry as com.bumptech.glide.b_2, state as List<*>)
            // done is reset on success and on failure, so a later call can try again after an
            // exception.
            done = false
            Trace.endSection()
            return componentRegistry
        } catch (th: Throwable) {
            done = false
            Trace.endSection()
            throw th
        }
    }

    /**
     * Deletes every dirty file up to the cache's valueCount and then detaches this editor. If
     * another editor owns the entry, nothing happens.
     */
    fun discardFiles() {
        val entry = entry
        entry as HttpCacheEntry
        if (entry.currentEditor != this) {
            return
        }
        val httpCache = cache as HttpDiskCache
        for (i in 0 until httpCache.valueCount) {
            try {
                val fileSystem = httpCache.fileSystem
                fileSystem as SystemFileSystem
                val file = entry.dirtyFiles[i]
                fileSystem.delete(file)
            } catch (e: IOException) {
                // a file that cannot be deleted is left behind
            }
        }
        // Clearing the editor lets a later edit of this entry begin.
        entry.currentEditor = null
    }

    constructor() : this(AppContext.context)

    /**
     * Type 4: entry is a ValueHolder built from 3 and state is a file in the app's private files
     * directory.
     */
    constructor(context: Context) {
        type = 4
        entry = ValueHolder(3)
        state = context.getFileStreamPath(".flurryinstallreceiver.")
        Objects.toString(state)
    }

    /**
     * Type 0 with an entry and a listener; the no-owner constructor below is also type 0 and
     * stores only the owner in cache.
     */
    constructor(entry: Any?, listener: Listener?) {
        type = 0
        done = false
        this.entry = entry
        state = listener
        cache = null
    }

    constructor(owner: Owner?) {
        type = 0
        done = false
        entry = null
        state = null
        cache = owner
    }

    constructor(glide: com.bumptech.glide.b_2, modules: ArrayList<*>, config: ModuleConfig) {
        type = 1
        entry = glide
        state = modules
        cache = config
    }

    /**
     * Type 3: cache gets a StateReceiver built with this instance and 2, state keeps the
     * availability object and entry the listener.
     */
    constructor(availability: com.google.android.gms.common.j_2, listener: com.bumptech.glide.manager.o_2) {
        type = 3
        cache = StateReceiver(this, 2)
        state = availability
        entry = listener
    }

    /**
     * Type 5: done records internal, which picks a key map capacity of 8192 instead of 1024. state
     * starts as an empty AtomicReference.
     */
    constructor(store: MetadataStore, internal: Boolean) {
        type = 5
        cache = store
        state = AtomicReference<Any?>(null)
        done = internal
        val keys = KeyValueMap(if (internal) 8192 else 1024)
        entry = AtomicMarkableReference(keys, false)
    }

    constructor(message: ExtendableMessage) : this(message, 0)

    /**
     * Type 6: entry becomes an iterator over the extension fields, wrapped in j0_2 when a lazy
     * field is present. state is primed with the first entry, or stays null for an empty field
     * set. mode is not read.
     */
    constructor(message: ExtendableMessage, mode: Int) {
        type = 6
        cache = message
        val extensions = message.extensions
        val hasLazyField = extensions.hasLazyField
        val fields = extensions.fields
        entry = if (hasLazyField) {
            j0_2((fields.entrySet() as q1_2).iterator(), 2)
        } else {
            (fields.entrySet() as q1_2).iterator()
        }
        if ((entry as Iterator<*>).hasNext()) {
            state = (entry as Iterator<*>).next() as Map.Entry<*, *>
        }
        done = false
    }

    constructor(cache: LruDiskCache, entry: CacheEntry, index: Int) : this(cache, entry)

    constructor(cache: LruDiskCache, entry: CacheEntry) {
        type = 2
        this.cache = cache
        this.entry = entry
        // A readable entry already has files on disk, so no written flags are needed. For a new
        // entry, there is one flag per cache value.
        state = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(cache: HttpDiskCache, entry: HttpCacheEntry) {
        type = 7
        this.cache = cache
        this.entry = entry
        state = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * Writes the extension entries in iterator order until it reaches the first one whose number
     * is at least end, and leaves that entry in state for the next call. For example, with numbers
     * 5, 7 and 150 and end 100, it writes 5 and 7 and stops at 150.
     */
    fun writeUntil(end: Int, output: CodedOutput) {
        while (true) {
            val next = state as Map.Entry<*, *>?
            if (next == null || (next.key as ExtensionDescriptor).number >= end) {
                return
            }
            val next1 = state as Map.Entry<*, *>
            val key = next1.key
            key as ExtensionDescriptor
            // Unless done is set and the field is a single message, the field is written in
            // ordinary tag-value form.
            if (!done || key.type.javaType !== JavaType.MESSAGE || key.isRepeated) {
                val value = (state as Map.Entry<*, *>).value
                val emptyFieldSet = FieldSet.DEFAULT
                val type = key.type
                if (key.isRepeated) {
                    val list = value as List<Any>
                    // A packed field is written as a length-delimited tag (wire type 2), then the
                    // summed byte size of its untagged elements as a varint, then the elements.
                    if (key.isPacked) {
                        output.writeTag(key.number, 2)
                        var size = 0
                        for (any in list) {
                            size += FieldSet.computeElementSizeNoTag(type, any)
                        }
                        output.writeRawVarint(size)
                        for (any in list) {
                            FieldSet.writeElementNoTag(output, type, any)
                        }
                    } else {
                        for (any in list) {
                            FieldSet.writeElement(output, type, key.number, any)
                        }
                    }
                } else {
                    FieldSet.writeElement(output, type, key.number, value)
                }
            } else {
                val value = (state as Map.Entry<*, *>).value
                value as Message
                // Message-set item: a start-group tag 1 (wire type 3), then the field number as
                // varint field 2, then the message as field 3, then an end-group tag 1 (wire type
                // 4).
                output.writeTag(1, 3)
                output.writeTag(2, 0)
                output.writeRawVarint(key.number)
                output.writeMessage(3, value)
                output.writeTag(1, 4)
            }
            // Moves to the next entry; a null state ends this call and all later ones.
            val it = entry as Iterator<*>
            if (it.hasNext()) {
                val next2 = it.next()
                state = next2
            } else {
                state = null
            }
        }
    }
}
