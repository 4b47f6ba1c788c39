// Stand-in for the app's Firebase Crashlytics reporting (Crashlytics isn't served): the error goes to logcat.
package logging

import android.util.Log

fun Any?.errorCrashlytics() {
    if (this is Throwable) Log.e("Crashlytics", "non-fatal", this) else Log.e("Crashlytics", toString())
}
