// Stand-ins for Glide's model-loader parts as R8 merged them into MediaLoaderFactory: the registry
// (MultiModelLoaderFactory, asked with get), the factory, the uncaught-throwable strategy and the
// loaders it builds by kind, which only hold what they are given. No file registers the factory.
package app.modelloader

typealias ByteSource = com.bumptech.glide.load.model.GlideUrl

interface ModelLoader<Model, Data>

interface ModelLoaderRegistry {
    fun get(model: Class<*>, data: Class<*>): ModelLoader<*, *>
}

interface ModelLoaderFactory {
    fun build(registry: ModelLoaderRegistry?): ModelLoader<*, *>
}

interface ThrowableHandler {
    fun onError(e: Throwable)
}

class ModelLoaderAdapter(val opener: Any, val kind: Int) : ModelLoader<Any, Any>

class EmptyLoader(val kind: Int) : ModelLoader<Any, Any>

class MultiLoader(val loader: ModelLoader<*, *>, val kind: Int) : ModelLoader<Any, Any>
