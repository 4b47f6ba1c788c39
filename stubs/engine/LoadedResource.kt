// Glide's Resource under the name MultiPurposeHandler uses.
package engine

typealias LoadedResource = com.bumptech.glide.load.engine.Resource<*>
