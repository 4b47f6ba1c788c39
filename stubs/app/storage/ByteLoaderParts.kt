// Stand-ins for Glide's byte-array loader parts as R8 merged them into app/concurrent/TaskHolder.java:
// the byte converter (ByteArrayLoader.Converter), the loader factory (ModelLoaderFactory, asked with
// createRequestHandler), the registry it is handed (MultiModelLoaderFactory) and the loader it makes.
// No file registers them.
package app.storage

import com.bumptech.glide.load.model.ByteArrayLoader

/** As Glide's real converter, convert is wrapBytes and the data class is the stream type. */
interface ByteConverter : ByteArrayLoader.Converter<Any> {
    fun getStreamType(): Class<*>

    fun wrapBytes(bytes: ByteArray): Any

    override fun convert(model: ByteArray): Any = wrapBytes(model)

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> = getStreamType() as Class<Any>
}

interface LoaderRegistry

interface Loader

interface LoaderFactory {
    fun createRequestHandler(registry: LoaderRegistry): Loader
}
