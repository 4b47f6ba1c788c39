// Stand-ins for Glide's byte-array loader parts as R8 merged them into app/concurrent/TaskHolder.java:
// the byte converter (ByteArrayLoader.Converter), the loader factory (ModelLoaderFactory, asked with
// createRequestHandler), the registry it is handed (MultiModelLoaderFactory) and the loader it makes.
// No file registers them.
package app.storage

interface ByteConverter {
    fun getStreamType(): Class<*>

    fun wrapBytes(bytes: ByteArray): Any
}

interface LoaderRegistry

interface Loader

interface LoaderFactory {
    fun createRequestHandler(registry: LoaderRegistry): Loader
}
