package launch

import android.app.Activity
import dialogs.DialogUtils

/** Opens the add screen for [type] (e.g. "THEME"), with no playlist. */
fun startAddActivity(activity: Activity, type: String) =
    DialogUtils.openAddScreen(activity, type, null, false, 12)
