// Glide's DiskLruCache under the name app/diskcache/DiskCacheEditor.kt uses: the same stand-in as
// diskcache.CheckedItemAdapter (the name diskcache/CacheEntry.java uses).
package lrucache

typealias LruDiskCache = diskcache.CheckedItemAdapter
