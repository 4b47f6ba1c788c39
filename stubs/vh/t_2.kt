// kotlin-reflect's StorageManager under its R8 name vh.t_2: the stand-in storage.StorageManager.
package vh

typealias t_2 = storage.StorageManager
