// kotlin-reflect's StorageManager under its R8 name vh.t_2.
package vh

typealias t_2 = kotlin.reflect.jvm.internal.impl.storage.StorageManager
