// Stand-in for FirebaseApp (R8 name platform.PlatformApp; firebase-common's app is not set up here): its name and options.
package platform

class PlatformApp(@JvmField val name: String, @JvmField val options: Options) {
    class Options(@JvmField val applicationId: String)

    @JvmField var deleted = false

    fun checkNotDeleted() {
        check(!deleted) { "FirebaseApp was deleted" }
    }
}
