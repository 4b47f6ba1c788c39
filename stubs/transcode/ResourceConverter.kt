// Stand-in for Glide's resource transcoder under the name MultiPurposeHandler implements (transform).
package transcode

interface ResourceConverter {
    fun transform(toTransform: engine.LoadedResource, options: options.LoadOptions): engine.LoadedResource
}
