// Stand-in for Glide's AssetUriLoader: loads file:///android_asset/ Uris through the fetcher factory.
package loader

import android.content.res.AssetManager

class AssetUriLoader(val assets: AssetManager, val factory: AssetFetcherFactory) : ModelLoader
