// Stand-in for Meta Audience Network's activity hooks (an ad SDK, not served), as app/wrapper/MultiWrapper forwards them.
package com.facebook.ads.internal.api

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import java.io.FileDescriptor
import java.io.PrintWriter

interface AudienceNetworkActivityApi {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onCreate(bundle: Bundle?)
    fun onSaveInstanceState(bundle: Bundle)
    fun onConfigurationChanged(configuration: Configuration)
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun onBackPressed()
    fun finish(reason: Int)
    fun onTouchEvent(motionEvent: MotionEvent): Boolean
    fun dump(str: String, fileDescriptor: FileDescriptor?, printWriter: PrintWriter, strArr: Array<String?>?)
}
