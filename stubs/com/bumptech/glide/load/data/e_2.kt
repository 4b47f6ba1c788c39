// Stand-in for Glide's DataFetcher as its R8-merged local Uri (a_2) and asset path (k_2) fetchers type it.
package com.bumptech.glide.load.data

interface e_2
