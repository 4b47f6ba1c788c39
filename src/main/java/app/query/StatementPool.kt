/*
 * Reuses one compiled SQL statement: the first acquire gets a lazily compiled shared statement,
 * concurrent callers get fresh ones, and release frees the shared one. When built from a Context,
 * the same fields take a second role: database holds the context and inUse becomes a cache of
 * wrapped menu items. Subclasses supply the SQL text and the column accessors that toArray uses.
 */
package app.query

import android.content.Context
import android.view.MenuItem
import collections.IndexedMap
import collections.SmallMap
import androidx.core.internal.view.SupportMenuItem as SupportItem
import androidx.sqlite.db.SupportSQLiteStatement as Statement
import androidx.room.RoomDatabase as Database
import androidx.appcompat.view.menu.MenuItemWrapperICS as MenuItemWrapper
import java.util.concurrent.atomic.AtomicBoolean

abstract class StatementPool {
    var database: Any? = null
    var inUse: Any? = null
    var statement: Any? = null

    constructor(database: Database) {
        this.database = database
        this.inUse = AtomicBoolean(false)
        // Compiled only on first access, with main-thread and suspending-transaction checks run
        // then.
        statement = lazy {
            val sql = createQuery()
            (this.database as Database).assertNotMainThread()
            (this.database as Database).assertNotSuspendingTransaction()
            (this.database as Database).openHelper.writableDatabase.compileStatement(sql)
        }
    }

    constructor(context: Context?) {
        this.database = context
    }

    abstract fun createQuery(): String
    abstract fun getSize(): Int
    fun acquire(): Statement {
        (database as Database).assertNotMainThread()
        // compareAndSet lets only one holder use the shared statement at a time. A caller that
        // loses gets a newly compiled statement that release does not track.
        return if ((this.inUse as AtomicBoolean).compareAndSet(false, true)) {
            (statement as Lazy<Statement>).value
        } else {
            val sql = createQuery()
            (database as Database).assertNotMainThread()
            (database as Database).assertNotSuspendingTransaction()
            (this.database as Database).openHelper.writableDatabase.compileStatement(sql)
        }
    }

    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item is SupportItem) {
            // In the Context form inUse starts null and becomes the wrapper cache here; later
            // calls with the same item return the cached wrapper.
            if (inUse == null) inUse = SmallMap()
            var orDefault = (inUse as SmallMap).getOrDefault(item, null) as MenuItem?
            if (orDefault == null) {
                orDefault = MenuItemWrapper(
                    this.database as Context?,
                    item
                )
                (inUse as SmallMap).put(item, orDefault)
            }
            return orDefault
        }
        return item
    }

    fun release(statement: Statement) {
        // Compared by identity, so only the shared statement clears the flag; a freshly compiled
        // one leaves it untouched.
        if (statement === (this.statement as Lazy<Statement>).value) {
            (inUse as AtomicBoolean).set(false)
        }
    }
    abstract fun colGetEntry(index: Int, offset: Int): Any?
    fun toArray(offset: Int, os: Array<Any?>): Array<Any?> {
        val size = getSize()
        val result = if (os.size < size) java.lang.reflect.Array.newInstance(
            os.javaClass
                .componentType, size) as Array<Any?>
        else os
        for (i in 0 until size) result[i] = colGetEntry(i, offset)
        if (result.size > size) result[size] = null
        return result
    }
    abstract fun colIndexOfKey(offset: Any?): Int
    abstract fun colIndexOfValue(offset: Any?): Int
    abstract fun colGetMap(): IndexedMap
    abstract fun colPut(offset: Any?, obj: Any?)
    abstract fun colSetValue(index: Int, value: Any?): Any?
    abstract fun colRemoveAt(index: Int)
    abstract fun colClear()

    companion object {
        // Sets are equal when they are the same size and one contains all of the other. A
        // NullPointerException or ClassCastException from containsAll counts as not equal.
        fun setEquals(set: Set<*>, `object`: Any?): Boolean {
            if (set === `object`) {
                return true
            }
            if (`object` is Set<*>) {
                val s = `object`
                return try {
                    set.size == s.size && set.containsAll(s)
                } catch (ignored: NullPointerException) {
                    false
                } catch (ignored: ClassCastException) {
                    false
                }
            }
            return false
        }

        // Removes every key not in collection through the iterator, changing the map in place;
        // returns true when anything was removed.
        fun retainMapKeys(map: MutableMap<*, *>, collection: Collection<Any?>): Boolean {
            val oldSize = map.size
            val it = map.keys.iterator()
            while (it.hasNext()) {
                if (!collection.contains(it.next())) {
                    it.remove()
                }
            }
            return oldSize != map.size
        }
    }
}
