// Stand-in for Glide's model loader as app/concurrent/MultiTypeHolder.kt's loader factories build it (R8 shapes, not Glide's generic API).
package loader

interface ModelLoader
