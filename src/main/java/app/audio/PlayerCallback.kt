/*
 * Runs as a no-argument callback that either seeks the player or looks up a value parameter,
 * depending on kind; the seek flushes the AudioTrack under trackLock and sets flushPending for the
 * decode loop to flush the codec.
 */
package app.audio

import android.media.MediaExtractor

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

class PlayerCallback(owner: Any, pos: Int, kind: Int) : () -> Any {
    val kind: Int = kind
    val owner: Any = owner
    val position: Int = pos

    operator override fun invoke(): Any {
        when(kind){
            0 -> {
                val player = owner as AudioPlayer
                val pos = position
                player.trackLock.lock()
                try {
                    if (player.audioTrack != null) {
                        player.audioTrack!!.flush()
                        player.flushPending = true
                        // The position is in milliseconds and the extractor takes microseconds, so
                        // 1500 becomes 1500000; playback resumes at the next sync sample.
                        player.extractor!!.seekTo(pos.toLong() * 1000, MediaExtractor.SEEK_TO_NEXT_SYNC)
                    }
                } finally {
                    player.trackLock.unlock()
                }
                // The seek branch returns Unit, since callers get no result from it.
                return Unit
            }
            else -> return (owner as CallableDescriptor).valueParameters.get(position) as ValueParameterDescriptor
        }
    }
}
