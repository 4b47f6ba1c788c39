// Stand-in for the Glide instance type (R8 name b_2) that app/diskcache/DiskCacheEditor.kt's registry kind
// keeps; the app's images load through the real Glide.
package com.bumptech.glide

open class b_2
