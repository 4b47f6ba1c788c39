package app.utils

import android.os.Bundle

/** The empty arguments a pushed screen gets (com.bumptech.glide.c_2.c under the name ListResultCollector calls). */
fun newBundle(): Bundle = com.bumptech.glide.c_2.c()
