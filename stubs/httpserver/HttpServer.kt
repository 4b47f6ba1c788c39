// Stands in for AndroidAsync's content-type table (AsyncHttpServerRouter.mContentTypes is
// package-private): the type for a file extension, null when AndroidAsync maps none.
package httpserver

import com.koushikdutta.async.http.server.AsyncHttpServerRouter

object HttpServer {
    @JvmField
    val contentTypes = ContentTypes()

    class ContentTypes {
        fun get(extension: String): String? = AsyncHttpServerRouter.tryGetContentType("." + extension)
    }
}
