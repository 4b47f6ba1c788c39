// Stand-in for play-services-appset's result callback binder (not served): the task its reply completes.
package appset

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class AppSetCallback(val source: TaskCompletionSource<*>) : Binder()
