// Stand-in for Glide's VideoDecoder.MediaInitializer as R8 merged it into MediaLoaderFactory.
package app.mediadecoder

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

interface MediaHandler {
    fun setSource(extractor: MediaExtractor, source: Any)

    fun setSource(retriever: MediaMetadataRetriever, source: Any)
}
