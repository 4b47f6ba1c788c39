// Stand-ins for Glide's resource-loader parts that R8 merged into FrameworkOpenHelperFactory (Glide
// keeps them inside DirectResourceLoader): the resource opener, the loader factory as the file
// implements it, and the loader it creates, which loads nothing. No file registers the factory.
package app.storage

import android.content.Context
import android.content.res.Resources
import com.bumptech.glide.load.model.MultiModelLoaderFactory

typealias MenuAdapter = MultiModelLoaderFactory

interface SongAdapter2 {
    fun getResourceType(): Class<*>

    fun close2(d: Any)

    fun openRawResource(res: Resources, id: Int, theme: Resources.Theme?): Any
}

interface HistoryAdapter {
    fun createLoader(adapter: MenuAdapter): Any
}

class ThemeDialog(val context: Context?, val opener: SongAdapter2)
