/*
 * Packs many unrelated roles into one class: an integer kind plus two untyped slots, primary and
 * secondary, whose contents each constructor sets. Most methods cast those slots back to the type
 * they expect, so a method only works on a holder built by the matching constructor. The roles
 * include a gradient table of colors and positions, a reference-counted lock registry backed by a
 * small reuse pool, and queries over a dependency table. Others are a per-version availability
 * cache, reward accessors, and encoder and header-reading delegates. Kind 4 gives pair-like
 * equals, hashCode and toString.
 */
package app.core

import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import api.Client
import cache.WriteLock
import callback.Receiver
import com.bumptech.glide.util.Preconditions
import checks.Validate
import collections.IndexedMap
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.common.f_2
import com.google.android.gms.internal.ads.tm
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.mbridge.msdk.out.RewardInfo
import config.Tag
import dao.EntityAdapter
import db.ComponentFactory
import db.ComponentRegistry
import db.VersionedComponent
import encoders.FieldInfo
import engine.ResourceHandle
import load.EncodeOptions
import load.HeaderParser
import load.HeaderReader
import load.ResourceWriter
import measure.TriggerService
import pairs.ValuePair
import pool.BitmapRecycler
import pool.BufferPool
import protobuf.FieldTag
import protobuf.FieldTagValue
import resource.BitmapHolder
import reward.Reward
import rpc.Dispatch
import rpc.MessengerClient
import scope.Scope
import spec.Descriptor
import androidx.room.RoomDatabase as Database
import androidx.room.RoomSQLiteQuery
import com.bumptech.glide.QueryUtils
import sync.SharedPool
import tasks.Continuations
import util.Buffers
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class MultiHolder : HeaderReader, ResourceWriter, Reward, Continuation<Any?, Any?>, c0_2, ComponentFactory {
    // Selects which role this holder plays in the methods below.
    var kind = 0
    /**
     * Main payload, whose type depends on the constructor used, so every reader casts it first.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Stores name as primary and descriptor as secondary with kind 5, through the (first, kind,
     * second) constructor.
     */
    constructor(name: String, descriptor: Descriptor) : this(name, 5, descriptor)

    constructor(kind: Int, tag: Tag) {
        this.kind = kind
    }

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * Differs from the (first, kind, second) constructor only in argument order; swapping
     * arguments here silently swaps the two slots.
     */
    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.secondary = second
        this.primary = first
    }

    /**
     * Kind 3 pairs the database with an EntityAdapter built on this holder. Any other kind pairs
     * it with an identity-based set, so its elements are matched by reference rather than equals.
     */
    constructor(database: Database, kind: Int) {
        this.kind = kind
        if (this.kind != 3) {
            this.primary = database
            this.secondary = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        } else {
            this.primary = database
            secondary = EntityAdapter(this, database, 0)
        }
    }

    constructor(receiver: Receiver) {
        this.kind = 26
        this.secondary = Handler(Looper.getMainLooper())
        this.primary = receiver
    }

    constructor(name: String) {
        this.kind = 29
        this.secondary = null
        this.primary = name
    }

    /**
     * Starts an empty version-to-result cache for getPlayServicesCode; the availability checker
     * must be non-null.
     */
    constructor(availability: f_2) {
        kind = 19
        this.primary = SparseIntArray()
        Validate.notNull(availability)
        secondary = availability
    }

    /**
     * Copies colors and positions index by index into primitive arrays. Positions must have at
     * least as many entries as colors or the loop throws IndexOutOfBoundsException; any extra
     * positions are ignored.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        this.kind = 1
        val times = colors.size
        this.primary = IntArray(times)
        this.secondary = FloatArray(times)
        var postion = 0
        while (postion < times) {
            val index: Int = colors[postion]
            val alpha: Float = positions[postion]
            (this.primary as IntArray)[postion] = index
            (this.secondary as FloatArray)[postion] = alpha
            postion++
        }
    }

    /**
     * Two-stop form: start at position 0.0 and end at 1.0.
     */
    constructor(start: Int, end: Int) {
        this.kind = 1
        this.primary = intArrayOf(start, end)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three-stop form with the center exactly halfway, giving stops at 0.0, 0.5 and 1.0.
     */
    constructor(start: Int, center: Int, end: Int) {
        this.kind = 1
        this.primary = intArrayOf(start, center, end)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * extra is never read; only kind chooses what the slots hold.
     */
    constructor(kind: Int, extra: Any?) {
        this.kind = kind
        when (kind) {
            9 -> {
                this.primary = HashMap<Any, Any?>()
                this.secondary = SharedPool(11, 0)
            }

            15 -> {
                return
            }

            11 -> {
                this.primary = AtomicReference<Any?>()
                this.secondary = IndexedMap()
            }

            23 -> {
                this.primary = Rect()
                this.secondary = Rect()
            }

            28 -> {
                this.primary = AtomicInteger()
                this.secondary = AtomicInteger()
            }

            else -> {
                // Any kind not listed above gets two empty HashMaps.
                this.primary = HashMap<Any, Any?>()
                this.secondary = HashMap<Any, Any?>()
            }
        }
    }

    /**
     * Builds a FieldInfo from the name in primary and a snapshot of the map in secondary. The map
     * is copied and wrapped unmodifiable, so later changes to secondary don't show through; a null
     * map becomes an empty one.
     */
    fun toResponse(): FieldInfo =
        FieldInfo(
            this.primary as String?,
            (this.secondary as Map<Any?, Any?>?).let {
                if (it == null) Collections.emptyMap<Any?, Any?>() else Collections.unmodifiableMap(HashMap(it))
            }
        )

    /**
     * For each name listed in secondary, keeps the registered component with the highest version;
     * a name not yet in the map counts as version -1. Example: versions 1 then 3 for one name
     * leave 3. A tie keeps the first one seen because the comparison is strict, and names absent
     * from the registry get no entry.
     */
    override fun createComponent(): Any {
        val registry = this.primary as ComponentRegistry
        val lastVersion = this.secondary as List<Any?>
        val map = HashMap<String?, VersionedComponent>()
        for (lastElement in registry.components.values as Collection<VersionedComponent>) {
            val workSpecID = lastElement.descriptor.name
            if (lastVersion.contains(workSpecID)) {
                val existing = map[workSpecID]
                if ((existing?.version ?: -1) < lastElement.version) {
                    map[workSpecID] = lastElement
                }
            }
        }
        return map
    }

    /**
     * Returns every work_spec_id whose prerequisite_id matches, in cursor order; no rows gives an
     * empty list.
     */
    fun getDependentWorkIds(workSpecId: String?): ArrayList<String> {
        val acquire = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        // A null id binds SQL NULL, which an = comparison never matches, so the result is then
        // empty.
        if (workSpecId == null) acquire.bindNull(1) else acquire.bindString(1, workSpecId)
        (this.primary as Database).assertNotSuspendingTransaction()
        val cursor: Cursor = QueryUtils.query(primary as Database, acquire)
        // The finally block closes the cursor and releases the pooled query even if reading a row
        // throws.
        return try {
            ArrayList<String>(cursor.count).apply {
                while (cursor.moveToNext()) add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            acquire.release()
        }
    }

    /**
     * The query yields 1 when no prerequisite of this id points at a workspec whose state is other
     * than 2, and 0 otherwise; a missing row reads as false.
     */
    fun hasNoUnfinishedPrerequisites(workSpecId: String?): Boolean {
        val acquire =
            RoomSQLiteQuery.acquire(
                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
                1
            )
        if (workSpecId == null) acquire.bindNull(1) else acquire.bindString(1, workSpecId)
        (this.primary as Database).assertNotSuspendingTransaction()
        val cursor: Cursor = QueryUtils.query(primary as Database, acquire)
        try {
            return (cursor.moveToFirst() && cursor.getInt(0) != 0)
        } finally {
            cursor.close()
            acquire.release()
        }
    }

    /**
     * Delegates straight to the wrapped writer in secondary.
     */
    override fun getEncodeStrategy(options: EncodeOptions): Int =
        (this.secondary as ResourceWriter).getEncodeStrategy(options)

    /**
     * Kind 4 compares like a pair, with secondary as first and primary as second: a ValuePair(a,
     * b) equals a holder whose secondary is a and primary is b. Other kinds use identity.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            4 -> {
                val left = other is ValuePair &&
                        other.first == this.secondary &&
                        other.second == this.primary
                left
            }

            else -> super.equals(other)
        }
    }

    /**
     * Returns a copy of the scope in primary with the key from secondary defined as value and also
     * flagged true in the copy's flags.
     */
    override fun f(value: n_2): Scope {
        val child: Scope = (this.primary as Scope).copy()
        val key: String? = this.secondary as String?
        child.define(key, value)
        (child.flags as MutableMap<String?, Boolean>)[key] = true
        return child
    }

    /**
     * Checks the thread before touching state, clears the registering flag before scheduleNext
     * runs, and logs the throwable last.
     */
    fun onRegisterFailed(t: Throwable) {
        (this.secondary as TriggerService).checkOnWorkerThread()
        (this.secondary as TriggerService).registering = false
        (this.secondary as TriggerService).scheduleNext()
        (this.secondary as TriggerService).logger().error.log(t, "registerTriggerAsync failed with throwable")
    }

    /**
     * Parses the reward amount text. Any exception, such as from a non-numeric or null amount, is
     * logged as a warning and yields 0. Example: "10" gives 10, "ten" gives 0.
     */
    override fun getAmount(): Int {
        return try {
            val raAmount = (this.primary as RewardInfo).rewardAmount
            Integer.parseInt(raAmount)
        } catch (e: Exception) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
            0
        }
    }

    override fun getType(): String? {
        return (this.primary as RewardInfo).rewardName
    }

    /**
     * Passes the buffer in primary and the optional pool in secondary to the parser, then rewinds
     * the buffer in finally, whether parsing returns or throws.
     */
    @Throws(IOException::class)
    override fun read(parser: HeaderParser): Int {
        return try {
            val byteBuffer = this.primary as ByteBuffer
            parser.getOrientation(byteBuffer, this.secondary as BufferPool?)
        } finally {
            Buffers.rewind(this.primary as ByteBuffer?)
        }
    }

    /**
     * Kind 4 XORs the two slot hashes, with null counting as 0. XOR ignores order: hashes 5 and 3
     * give 6 either way. Holders that are equal under kind 4 share the same slot values, so they
     * hash alike.
     */
    override fun hashCode() = when (kind) {
        4 -> {
            val second: Any? = this.secondary
            val hash =
                0 xor (second?.hashCode() ?: 0)
            val first: Any? = this.primary
            hash xor (first?.hashCode() ?: 0)
        }

        else -> super.hashCode()
    }

    /**
     * Under this holder's monitor, drops one interested thread from the lock for key s. When the
     * count reaches 0, the lock leaves the map and goes back to the pool queue if that holds fewer
     * than 10. Example: a count of 2 becomes 1 and the lock stays mapped; a count of 1 becomes 0
     * and it is removed.
     */
    fun releaseLock(s: String) {
        var writeLock: WriteLock? = null
        synchronized(this) {
            val lock = (this.primary as MutableMap<Any?, Any?>).get(s)
            // A key with no registered lock stops here before any count changes.
            Preconditions.checkNotNull(lock)
            val held = lock as WriteLock
            writeLock = held
            val n = held.interestedThreads
            if (n >= 1) {
                held.interestedThreads = n - 1
                if (n - 1 == 0) {
                    val removed = (this.primary as MutableMap<Any?, Any?>).remove(s) as WriteLock
                    // The removed entry must be the very object read above, or an
                    // IllegalStateException is thrown.
                    if (removed == held) {
                        val pool = this.secondary as SharedPool
                        // The pool queue has its own monitor, taken while this holder's monitor is
                        // still held.
                        synchronized(pool.queue as Queue<Any?>) {
                            if ((pool.queue as Queue<Any?>).size < 10) {
                                (pool.queue as Queue<Any?>).offer(removed)
                            }
                        }
                    } else {
                        throw IllegalStateException("Removed the wrong lock, expected to remove: $held, but actually removed: $removed, safeKey: $s")
                    }
                }
            } else {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $s, interestedThreads: ${held.interestedThreads}")
            }
        }
        // Unlocks only after leaving this holder's monitor, using the lock captured inside it.
        writeLock!!.lock.unlock()
    }

    /**
     * Pulls the bitmap out of the drawable held by the resource and wraps it with the recycler
     * from primary. The writer in secondary then encodes it to file, and its result is returned
     * unchanged.
     */
    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val drawable = data as ResourceHandle
        val asset = BitmapHolder((drawable.get() as BitmapDrawable).bitmap,
            this.primary as BitmapRecycler?)
        val result = (this.secondary as ResourceWriter).encode(asset, file, options)
        return result
    }

    /**
     * Creates the secondary map on first use; keying by the FieldTag class means each call
     * replaces the earlier tag.
     */
    fun registerListener(tag: FieldTagValue) {
        if (this.secondary == null) {
            this.secondary = HashMap<Any?, Any?>()
        }
        (this.secondary as MutableMap<Any?, Any?>?)!!.put(FieldTag::class.java, tag)
    }

    /**
     * Returns the cached result for the client's minimum version when present. On a miss, the
     * result from the scan or the checker is cached under that version. Example: with cache {20:
     * 0}, a request for 15 gives 0 without asking the checker, while a request for 25 asks it.
     */
    fun getPlayServicesCode(context: Context?, client: Client): Int {
        Validate.notNull(context)
        Validate.notNull(client)
        val tierId = client.getMinApkVersion()
        var bestOwnerId: Int = (this.primary as SparseIntArray).get(tierId, -1)
        if (bestOwnerId == -1) {
            bestOwnerId = 0
            var index: Int = 0
            // A higher version already cached as available (0) settles this one too.
            while (true) {
                if (index >= (this.primary as SparseIntArray).size()) {
                    bestOwnerId = -1
                    break
                }
                val owner: Int = (this.primary as SparseIntArray).keyAt(index)
                if (owner > tierId && (this.primary as SparseIntArray).get(owner) == 0) {
                    break
                }
                index++
            }
            if (bestOwnerId == -1) bestOwnerId = (this.secondary as f_2).c(context, tierId)
            (this.primary as SparseIntArray).put(tierId, bestOwnerId)
            return bestOwnerId
        }
        return bestOwnerId
    }

    /**
     * Forgets every cached result so the next lookup asks the checker again.
     */
    fun clearCache() {
        (this.primary as SparseIntArray).clear()
    }

    /**
     * Kind 18: when the task succeeded with a Bundle containing the messenger key, sends the
     * bundle in secondary and returns the chained task; otherwise returns the incoming task as is.
     * Other kinds ignore the task and return what the Callable in primary produces.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        18 -> {
            val taskCompletionSource = this.primary as MessengerClient
            val contentIntent = this.secondary as Bundle?
            when {
                task.isSuccessful -> {
                    if (task.result != null && (task.result as Bundle?)!!.containsKey(
                            "google.messenger"
                        )
                    ) {
                        taskCompletionSource.send(contentIntent)
                            .onSuccessTask(Dispatch.DIRECT, Continuations.UNWRAP
                            )
                    } else task
                }
                else -> task
            }
        }

        else -> (this.primary as Callable<Any?>).call()
    }

    /**
     * Kind 4 prints secondary before primary, the same order equals reads them in.
     */
    override fun toString(): String = when (kind) {
        4 -> "Pair{${this.secondary} ${this.primary}}"
        else -> super.toString()
    }

    companion object {
        /**
         * Builds a kind-17 holder through the (second, first, kind) constructor, so tm(0) lands in
         * secondary and tm() in primary.
         */
        fun createDefault(): MultiHolder =
            MultiHolder(tm(0), tm(), 17)
    }
}
