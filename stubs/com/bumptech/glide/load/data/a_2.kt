// Stand-in for Glide's local Uri fetchers, R8-merged by kind: the resolver and Uri they read.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

class a_2(val resolver: ContentResolver, val uri: Uri, val kind: Int) : e_2
