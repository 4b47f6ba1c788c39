// Stand-ins for Glide's BitmapPool (BitmapRecycler) and ArrayPool (BufferPool) types as app/core/MultiHolder.kt
// passes them on.
package pool

interface BitmapRecycler

interface BufferPool
