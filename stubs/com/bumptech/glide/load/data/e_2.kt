// Stand-in for Glide's DataFetcher as its R8-merged local Uri fetchers (a_2) type it.
package com.bumptech.glide.load.data

interface e_2
