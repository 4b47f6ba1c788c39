// Stand-in for kotlin-reflect's StorageManager (R8 name storage.StorageManager), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package storage

interface StorageManager
