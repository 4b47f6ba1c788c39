// Stand-ins for two listener types R8 placed in app.diskcache, as app/diskcache/DiskCacheEditor.kt's kind 0
// constructors take them; nothing implements them.
package app.diskcache

interface Listener

interface Owner
