// Stand-in for Glide's model loader factory as app/concurrent/MultiTypeHolder.kt implements it.
package loader

/**
 * Glide's factory also declares teardown(); this stub declares only build.
 */
interface ModelLoaderFactory {
    fun build(factory: MultiModelLoaderFactory): ModelLoader
}
