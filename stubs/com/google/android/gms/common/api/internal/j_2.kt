// Stand-in for Play services' remote call (R8 name api.internal.j_2): runs a call on a connected client (m = accept).
package com.google.android.gms.common.api.internal

import gmsclient.ApiClient

interface j_2 {
    fun m(client: ApiClient, result: Any?)
}
