// Stand-in for the AppLovin/AdMob init glue's init handler (R8-merged, kind 0; not served).
package v5

import datastore.ApplicationCallback

class SdkInitHandler(val callback: ApplicationCallback, val kind: Int)
