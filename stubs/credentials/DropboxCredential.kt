// Stand-in for the Dropbox credential MultiPurposeHandler builds from the auth result (its argument
// order is not that of the SDK's DbxCredential).
package credentials

class DropboxCredential(
    val expiresAt: Long?,
    val accessToken: String,
    val refreshToken: String?,
    val appKey: String?,
    val appSecret: String?
)
