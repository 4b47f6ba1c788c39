// Stand-ins for Glide's data fetchers as R8 merged them (e_2 the base; k_2 an asset path fetcher, a_2 a local
// URI fetcher, each with its R8 kind), as app/wrapper/MultiWrapper's factories build them; nothing is fetched.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

open class e_2

class k_2(val assetManager: AssetManager, val path: String, val kind: Int) : e_2()

class a_2(val resolver: ContentResolver, val uri: Uri, val kind: Int) : e_2()
