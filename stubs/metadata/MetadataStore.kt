// Stand-in for Firebase Crashlytics' metadata store (see keys/KeyValueMap.kt).
package metadata

open class MetadataStore
