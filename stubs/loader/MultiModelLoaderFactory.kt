// Stand-in for Glide's multi model loader factory: the loader for a model and data class.
package loader

interface MultiModelLoaderFactory {
    fun createLoader(modelClass: Class<*>, dataClass: Class<*>): ModelLoader
}
