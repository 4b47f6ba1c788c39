// Stand-in for play-services-appset's service proxy (not served): the service's binder.
package appset

import android.os.IBinder

class AppSetServiceProxy(@JvmField val remote: IBinder)
