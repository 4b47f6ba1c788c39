/*
 * Decodes an audio file into one interleaved 16-bit sample buffer, computes a root-mean-square
 * gain for each 1024-sample frame at construction, and writes any run of frames back out. create
 * runs MediaExtractor and a MediaCodec decoder, then hands the collected samples to the private
 * constructor. writeWav and writeM4a both start from sampleRange and read the shared buffer by
 * absolute index. A frame counts samples per channel, so in stereo it spans 2048 stored shorts.
 */
package g4

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import app.callbacks.ProgressListener
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer
import kotlin.math.sqrt

/**
 * A decoded audio file (Ringdroid's SoundFile): the 16-bit PCM samples, and one gain per frame of
 * [samplesPerFrame] samples for the waveform. Writes a part of it as m4a (AAC) or wav.
 */
class SoundFile private constructor(
    val title: String,
    val sampleRate: Int,
    val channels: Int,
    private val samples: ShortBuffer,
) {
    val samplesPerFrame: Int get() = SAMPLES_PER_FRAME
    /**
     * limit() counts interleaved shorts, so this is samples per channel: 5000 shorts in stereo
     * give 2500.
     */
    val numSamples: Int = samples.limit() / channels
    /**
     * Ceiling division keeps a partial last frame: 2500 samples give (2500 + 1023) / 1024 = 3
     * frames, and the third holds 452 samples.
     */
    val frameCount: Int = (numSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME
    val frameGains: IntArray = IntArray(frameCount)

    init {
        for (frame in 0 until frameCount) {
            var sum = 0.0
            var count = 0
            val from = frame * SAMPLES_PER_FRAME * channels
            val to = minOf(from + SAMPLES_PER_FRAME * channels, samples.limit())
            for (i in from until to) {
                val s = samples.get(i).toDouble()
                sum += s * s
                count++
            }
            // The gain is the root mean square over all channels' samples together, truncated to
            // an int; an empty frame stays 0.
            frameGains[frame] = if (count == 0) 0 else sqrt(sum / count).toInt()
        }
    }

    /** The interleaved 16-bit samples, read-only (the editor's preview plays them). */
    fun samples(): ShortBuffer = samples.asReadOnlyBuffer()

    /**
     * Frame numbers become per-channel sample indices clamped to the data, so bad requests shrink
     * instead of throwing: with 2500 samples, frames 2 to 6 give 2048 until 2500.
     */
    private fun sampleRange(startFrame: Int, numFrames: Int): IntRange {
        val start = (startFrame * SAMPLES_PER_FRAME).coerceIn(0, numSamples)
        val end = ((startFrame + numFrames) * SAMPLES_PER_FRAME).coerceIn(start, numSamples)
        return start until end
    }

    /** Writes the frames as 16-bit PCM wav. */
    fun writeWav(outFile: File, startFrame: Int, numFrames: Int) {
        val range = sampleRange(startFrame, numFrames)
        // Computing the size as last - first + 1 works for an empty range too, since last is then
        // first - 1, giving 0 bytes; 452 stereo samples give 1808.
        val dataSize = (range.last - range.first + 1) * channels * 2
        // A 44-byte little-endian header: the RIFF size excludes the first 8 bytes, format 1 is
        // PCM, and 44100 Hz stereo gives a byte rate of 176400 and a block of 4.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + dataSize); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(channels.toShort())
            putInt(sampleRate); putInt(sampleRate * channels * 2); putShort((channels * 2).toShort())
            putShort(16)
            put("data".toByteArray()); putInt(dataSize)
        }
        FileOutputStream(outFile).use { out ->
            out.write(header.array())
            val data = ByteBuffer.allocate(dataSize).order(ByteOrder.LITTLE_ENDIAN)
            // Absolute get(i) leaves the shared buffer's position alone, so repeated writes start
            // from the same state.
            for (i in range.first * channels until (range.last + 1) * channels) data.putShort(samples.get(i))
            out.write(data.array())
        }
    }

    /** Encodes the frames to AAC in an mp4 container. */
    fun writeM4a(outFile: File, startFrame: Int, numFrames: Int) {
        val range = sampleRange(startFrame, numFrames)
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels)
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        val muxer = MediaMuxer(outFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            codec.start()
            val info = MediaCodec.BufferInfo()
            var next = range.first * channels
            val end = (range.last + 1) * channels
            var inputDone = false
            var track = -1
            while (true) {
                if (!inputDone) {
                    // Waits up to 10 ms; a negative index means no input buffer is free yet.
                    val inIndex = codec.dequeueInputBuffer(10000)
                    if (inIndex >= 0) {
                        val buffer = codec.getInputBuffer(inIndex)!!
                        buffer.clear()
                        // Each short takes two bytes, so a buffer holds remaining / 2 samples,
                        // capped by what is left to send.
                        val count = minOf(buffer.remaining() / 2, end - next)
                        for (i in 0 until count) buffer.putShort(samples.get(next + i))
                        // The presentation time is the frames sent so far over the rate, widened
                        // to Long before multiplying to avoid overflow: 88200 stereo shorts at
                        // 44100 Hz give 1,000,000 µs.
                        val timeUs = (next / channels).toLong() * 1_000_000L / sampleRate
                        next += count
                        // The last buffer carries END_OF_STREAM; an empty range sends a single
                        // empty buffer with that flag.
                        inputDone = next >= end
                        codec.queueInputBuffer(inIndex, 0, count * 2, timeUs,
                            if (inputDone) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, 10000)
                // A track can only be added once the encoder reports its output format, and the
                // muxer must start before any sample is written.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(codec.outputFormat)
                    muxer.start()
                } else if (outIndex >= 0) {
                    val out = codec.getOutputBuffer(outIndex)!!
                    // Codec-config buffers and empty buffers are not written as samples; the track
                    // format given to addTrack carries the codec setup.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0) {
                        if (track < 0) {
                            track = muxer.addTrack(codec.outputFormat)
                            muxer.start()
                        }
                        muxer.writeSampleData(track, out, info)
                    }
                    codec.releaseOutputBuffer(outIndex, false)
                    // The encoder's echoed end-of-stream flag is the loop's only exit.
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            // stop finalizes the mp4; on an exception it is skipped, and only the releases below
            // run.
            muxer.stop()
        } finally {
            codec.release()
            muxer.release()
        }
    }

    override fun toString(): String = "SoundFile($title, ${sampleRate}Hz, $channels ch, $frameCount frames)"

    companion object {
        const val SAMPLES_PER_FRAME = 1024

        /**
         * Decodes the file's first audio track to PCM. Null when the file has no audio track the
         * platform can read; decoding stops early when the listener returns false.
         */
        @JvmStatic
        fun create(path: String, listener: ProgressListener?): SoundFile? {
            val file = File(path)
            // Thrown before the try, so although FileNotFoundException is an IOException, it
            // reaches the caller instead of becoming null.
            if (!file.exists()) throw java.io.FileNotFoundException(path)
            val extractor = MediaExtractor()
            try {
                extractor.setDataSource(path)
                var format: MediaFormat? = null
                for (i in 0 until extractor.trackCount) {
                    val f = extractor.getTrackFormat(i)
                    if (f.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                        extractor.selectTrack(i)
                        format = f
                        break
                    }
                }
                if (format == null) return null
                val mime = format.getString(MediaFormat.KEY_MIME)!!
                val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                val channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                // Without a duration, no progress is reported during decoding; only the final 1.0
                // is reported.
                val durationUs = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
                val pcm = java.io.ByteArrayOutputStream()
                val codec = MediaCodec.createDecoderByType(mime)
                try {
                    codec.configure(format, null, null, 0)
                    codec.start()
                    val info = MediaCodec.BufferInfo()
                    var inputDone = false
                    while (true) {
                        if (!inputDone) {
                            val inIndex = codec.dequeueInputBuffer(10000)
                            if (inIndex >= 0) {
                                val buffer = codec.getInputBuffer(inIndex)!!
                                val size = extractor.readSampleData(buffer, 0)
                                // A negative size means the extractor has no more samples, so an
                                // empty end-of-stream buffer is queued and no more input is read.
                                if (size < 0) {
                                    inputDone = true
                                    codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                } else {
                                    val time = extractor.sampleTime
                                    codec.queueInputBuffer(inIndex, 0, size, time, 0)
                                    extractor.advance()
                                    // Progress is the fraction of the duration reached, e.g. a
                                    // sample at 1.5 s of 3 s reports 0.5; a false answer returns
                                    // null, and the finally blocks still release the codec and the
                                    // extractor.
                                    if (listener != null && durationUs > 0 &&
                                        !listener.reportProgress(time.toDouble() / durationUs)) return null
                                }
                            }
                        }
                        val outIndex = codec.dequeueOutputBuffer(info, 10000)
                        if (outIndex >= 0) {
                            val out = codec.getOutputBuffer(outIndex)!!
                            val chunk = ByteArray(info.size)
                            out.position(info.offset)
                            out.get(chunk, 0, info.size)
                            pcm.write(chunk)
                            codec.releaseOutputBuffer(outIndex, false)
                            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                        } else if (inputDone && outIndex == MediaCodec.INFO_TRY_AGAIN_LATER && info.size == 0) {
                            break
                        }
                    }
                } finally {
                    codec.release()
                }
                // The collected bytes are read as little-endian 16-bit samples; an odd trailing
                // byte is dropped by the division.
                val bytes = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
                val samples = ShortBuffer.allocate(bytes.remaining() / 2)
                samples.put(bytes.asShortBuffer())
                // flip sets the limit to the count written and the position to 0, which numSamples
                // relies on.
                samples.flip()
                listener?.reportProgress(1.0)
                // The title is the file name without its extension, e.g. song.mp3 becomes song.
                return SoundFile(file.nameWithoutExtension, sampleRate, channels, samples)
            } catch (e: java.io.IOException) {
                // A file the extractor can't read has no format the app knows.
                return null
            } finally {
                extractor.release()
            }
        }
    }
}
