// Stand-ins for Glide's resource-loader parts that R8 merged into FrameworkOpenHelperFactory (Glide
// keeps them inside DirectResourceLoader): the resource opener, the loader factory as the file
// implements it, and the loader it creates, which loads nothing. No file registers the factory.
package app.storage

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.model.MultiModelLoaderFactory

typealias MenuAdapter = MultiModelLoaderFactory

interface SongAdapter2 {
    fun getDataClass(): Class<*>

    fun close(value: Any?)

    fun open(resources: Resources, resId: Int, theme: Resources.Theme?): Any
}

interface HistoryAdapter {
    fun createLoader(adapter: MenuAdapter): Any
}

class ThemeDialog(val context: Context?, val opener: SongAdapter2)

/** Glide's asset and URI fetcher factories (app/wrapper/MultiWrapper's kinds) and the loaders they make, which load nothing. */
interface AssetFetcherFactory {
    fun buildAssetFetcher(assetManager: AssetManager, str: String): com.bumptech.glide.load.data.k_2
}

interface UriFetcherFactory {
    fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2
}

interface ModelLoader

class AssetLoader(val assetManager: AssetManager, val factory: AssetFetcherFactory) : ModelLoader

/** Over a Context with its URI fetcher factory, or over Resources with the URI loader it hands on to. */
class ResourceLoader(val source: Any, val next: Any?) : ModelLoader

class UriModelLoader(val factory: UriFetcherFactory) : ModelLoader
