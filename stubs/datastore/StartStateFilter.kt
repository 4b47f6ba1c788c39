// Stands in for datastore-core 1.0.0's data flow's dropWhile step (private in SingleProcessDataStore): a new
// collector skips the states up to the one it saw, unless that state already held data or was final.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import kotlin.coroutines.Continuation

class StartStateFilter(private val start: Any?, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
	override suspend fun invoke(state: Any?): Boolean =
		if (start is Data<*> || start is Final<*>) false else state === start
}
