package client

/** The app's Dropbox client is the SDK's v2 client: `DropboxClient(config, accessToken)`. */
typealias DropboxClient = com.dropbox.core.v2.DbxClientV2
