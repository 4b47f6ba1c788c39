// Stand-in for the AppLovin/AdMob init glue's application callback (R8-merged, kind 2; not served).
package datastore

import android.app.Application

class ApplicationCallback(val application: Application, val kind: Int)
