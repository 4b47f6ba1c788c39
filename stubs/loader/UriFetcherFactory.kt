// Stand-in for Glide's UriLoader.LocalUriFetcherFactory: the fetcher of one content Uri.
package loader

import android.net.Uri

interface UriFetcherFactory {
    fun buildUriFetcher(uri: Uri): Any
}
