// Stand-in for play-services-appset's client (not served), a Play services client.
package appset

import gmsclient.GmsClient

abstract class AppSetClient : GmsClient()
