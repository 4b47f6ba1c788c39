// The app's screen helper that LazyFactory variants 4 and 5 build for an activity.
package helper

import android.app.Activity

class ScreenHelper(@JvmField val activity: Activity) {
    companion object {
        /**
         * Unlike ContextHelper.of, this keeps the given activity itself, not its application
         * context.
         */
        @JvmStatic
        fun of(activity: Activity) = ScreenHelper(activity)
    }
}
