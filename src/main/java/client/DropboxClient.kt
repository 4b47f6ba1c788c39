package client

/** The app's Dropbox client is the SDK's v2 client (binding.ActivityBinding): `DropboxClient(config, accessToken)`. */
typealias DropboxClient = binding.ActivityBinding
