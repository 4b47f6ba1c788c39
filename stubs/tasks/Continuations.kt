// Stand-in for Firebase's task helpers (R8 name) as app/core/MultiHolder.kt chains them: hands the result on.
package tasks

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks

object Continuations {
    @JvmField val UNWRAP = SuccessContinuation<Any?, Any?> { Tasks.forResult(it) }
}
