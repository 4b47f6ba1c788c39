// Glide's BytesResource under the name MultiPurposeHandler uses.
package app.config.util

typealias ByteArrayResource = com.bumptech.glide.load.resource.bytes.BytesResource
