/*
 * Remuxes a media file without re-encoding. MediaExtractor reads samples from inputPath, the
 * selected tracks are registered with a MediaMuxer writing to outputPath, and each sample is
 * copied across with its timestamp and flags. The outcome is reported through viewModel.events:
 * VideoConvertStart first, then VideoConvertSuccess with the entity built from the output file, or
 * VideoConvertError. The muxer is started only after all tracks are added, and it is stopped
 * before the output file is read back.
 */
package app.equalizer

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.util.Log
import com.elmeza.volume.booter.equalizer.vm.VideoViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.toSongEntity
import state.VideoConvertError
import state.VideoConvertStart
import state.VideoConvertSuccess
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Copies the selected audio and/or video tracks of a media file into an MPEG-4 file.
 */
class ExtractAudioJob(
    private val viewModel: VideoViewModel,
    private val inputPath: String?,
    private val outputPath: String?,
    private val includeAudio: Boolean,
    private val includeVideo: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        val events = viewModel.events
        try {
            events.send(VideoConvertStart)
            val extractor = MediaExtractor()

            extractor.setDataSource(inputPath!!)
            val numTracks = extractor.trackCount

            // Maps each selected extractor track index to the index the muxer assigned it, because
            // the muxer numbers only the tracks added to it.
            val muxerIndexMap = HashMap<Int, Int>(numTracks)
            val muxer = MediaMuxer(outputPath!!, 0)
            // -1 means no selected track has declared KEY_MAX_INPUT_SIZE so far.
            var maxInputSize = -1

            // Set up the tracks and retrieve the max buffer size for selected
            // tracks.
            for (i in 0 until numTracks) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)!!
                // && binds tighter than ||, so a track is taken when it is audio with includeAudio
                // set, or video with includeVideo set. Other mime types are never selected.
                if (mime.startsWith("audio/") && includeAudio || mime.startsWith("video/") && includeVideo) {
                    extractor.selectTrack(i)
                    val index = muxer.addTrack(format)
                    muxerIndexMap[i] = index
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        val newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                        // Keeps the largest declared size so that the single shared buffer fits
                        // samples from every selected track.
                        maxInputSize = if (newSize > maxInputSize) newSize else maxInputSize
                    }
                }
            }

            if (maxInputSize < 0) {
                // Falls back to 1 MiB (1,048,576 bytes) when no selected track declared a size.
                maxInputSize = 1024 * 1024
            }
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(inputPath)
            val rotation =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            if (rotation != null) {
                val orientation = rotation.toInt()
                // Only a non-negative rotation is passed to the muxer, so the output keeps the
                // source orientation.
                if (orientation >= 0) {
                    muxer.setOrientationHint(orientation)
                }
            }

            val buffer = ByteBuffer.allocate(maxInputSize)
            val bufferInfo = MediaCodec.BufferInfo()

            try {
                muxer.start()
                while (true) {
                    bufferInfo.offset = 0
                    // readSampleData fills the buffer with the current sample of a selected track
                    // and returns its byte count. It returns a negative value once all selected
                    // tracks are exhausted.
                    bufferInfo.size = extractor.readSampleData(buffer, bufferInfo.offset)
                    if (bufferInfo.size < 0) {
                        Log.d("AudioExtractorDecoder", "Saw input EOS.")
                        bufferInfo.size = 0
                        break
                    }

                    bufferInfo.presentationTimeUs = extractor.sampleTime
                    bufferInfo.flags = extractor.sampleFlags
                    // Samples arrive interleaved across tracks, so each one is routed to its muxer
                    // track through muxerIndexMap.
                    muxer.writeSampleData(
                        muxerIndexMap[extractor.sampleTrackIndex]!!,
                        buffer,
                        bufferInfo
                    )
                    extractor.advance()
                }
                // Stopping finalizes the output file, which has to happen before toSongEntity
                // reads it.
                muxer.stop()
                muxer.release()

                val file = viewModel.context.toSongEntity(kotlin.random.Random.nextLong(), File(outputPath))
                events.send(
                    if (file != null) VideoConvertSuccess(file) else
                        VideoConvertError("Can't find converted file")
                )

            } catch (e: IllegalStateException) {
                // An IllegalStateException from the muxer calls is reported as an error event
                // instead of propagating.
                events.send(VideoConvertError(e.message))
            }

        } catch (e: IOException) {
            // An IOException, such as one from setDataSource or from creating the muxer, ends the
            // job with an error event.
            events.send(VideoConvertError(e.message))
        }

    }

}
