// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory: the fetcher of one asset path.
package loader

import android.content.res.AssetManager

interface AssetFetcherFactory {
    fun buildFetcher(assets: AssetManager, path: String): Any
}
