/*
 * Hands out a new RequestOptions with no settings on every call, so callers can change it freely.
 */
package imaging

import com.bumptech.glide.request.RequestOptions

/** The app's generated Glide options (GlideApp's GlideOptions): the default request options. */
object GlideOptions {
    @JvmStatic
    fun create(): RequestOptions = RequestOptions()
}
