// Glide's Options under the name MultiPurposeHandler uses.
package options

typealias LoadOptions = com.bumptech.glide.load.Options
