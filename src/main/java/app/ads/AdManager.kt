package app.ads

import android.app.Activity

class AdManager(activity: Activity)
