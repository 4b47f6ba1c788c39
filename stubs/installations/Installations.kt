// Stand-ins for Firebase Installations' API, client and token (R8 names in installations); nothing is sent or reported, and no file makes one.
package installations

import com.google.android.gms.tasks.Task

class InstallationToken(@JvmField val token: String?)

interface InstallationsApi

interface InstallationsClient : InstallationsApi {
    fun getToken(): Task<*>
    fun getId(): Task<*>
}
