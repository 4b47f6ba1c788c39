// Stand-in for Glide's asset path fetchers, R8-merged by kind: the assets and path they read.
package com.bumptech.glide.load.data

import android.content.res.AssetManager

class k_2(val assets: AssetManager, val path: String, val kind: Int) : e_2
