// Stand-in for kotlin-reflect's StorageManager (R8 named it storage.StorageManager), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package storage

interface StorageManager
