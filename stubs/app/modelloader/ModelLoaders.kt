// Stand-ins for Glide's model-loader parts as R8 merged them into MediaLoaderFactory: the registry
// (MultiModelLoaderFactory, asked with get), the factory, the uncaught-throwable strategy and the
// loaders it builds by kind, which only hold what they are given. No file registers the factory.
package app.modelloader

import com.bumptech.glide.load.engine.executor.GlideExecutor

typealias ByteSource = com.bumptech.glide.load.model.GlideUrl

interface ModelLoader<Model, Data>

interface ModelLoaderRegistry {
    fun get(model: Class<*>, data: Class<*>): ModelLoader<*, *>
}

interface ModelLoaderFactory {
    fun build(registry: ModelLoaderRegistry?): ModelLoader<*, *>
}

/** As Glide's real strategy, handle is onError. */
interface ThrowableHandler : GlideExecutor.UncaughtThrowableStrategy {
    fun onError(e: Throwable)

    override fun handle(t: Throwable) = onError(t)
}

class ModelLoaderAdapter(val opener: Any, val kind: Int) : ModelLoader<Any, Any>

class EmptyLoader(val kind: Int) : ModelLoader<Any, Any>

class MultiLoader(val loader: ModelLoader<*, *>, val kind: Int) : ModelLoader<Any, Any>
