/*
 * Extends the Dropbox v2 client with a RevisionQueryService built over its files routes, so any
 * holder of the client can reach that service directly.
 */
package binding

import app.repo.RevisionQueryService
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.oauth.DbxCredential
import com.dropbox.core.v2.DbxClientV2

/**
 * Dropbox's client (the SDK's DbxClientV2) under the names the app's files use for it: the payload
 * of net/zallario/MultiHolder.kt's kind 13, whose files requests app/download/DropboxFileDownloader.java
 * reads as [queryService].
 */
class ActivityBinding : DbxClientV2 {
    constructor(config: DbxRequestConfig, accessToken: String?) : super(config, accessToken)

    /**
     * The credential form lets the SDK refresh the access token. The string form uses a fixed
     * token.
     */
    constructor(config: DbxRequestConfig, credential: DbxCredential) : super(config, credential)

    /**
     * Built after the super constructor has set up the client, so files() is ready when this runs.
     */
    @JvmField
    val queryService = RevisionQueryService(files())
}
