// Glide's ImageDecoder header listener, under the name net/zallario/MultiHolder.kt uses.
package decode

typealias DecodeListener = com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
