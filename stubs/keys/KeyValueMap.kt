// Stand-ins for Firebase Crashlytics' custom-keys map and its metadata store (R8 names) as
// app/diskcache/DiskCacheEditor.kt's kind 5 holds them; nothing is written.
package keys

class KeyValueMap(@JvmField val maxEntries: Int) {
    /**
     * Nothing here caps the map at maxEntries; Crashlytics' custom-keys map refuses new keys past
     * that count.
     */
    @JvmField val keys = HashMap<String, String>()
}
