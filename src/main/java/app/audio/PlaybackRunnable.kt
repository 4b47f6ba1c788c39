/*
 * Decodes an audio track on a worker thread and plays it as eight interleaved output channels, or,
 * when built with a nonzero kind, only reports that playback finished. The decode branch moves
 * samples from player.extractor into player.codec, then upmixes each decoded stereo buffer into
 * eight-sample frames and writes them to player.audioTrack. It shares state with other threads
 * through the player: state and pauseLock for pausing, flushPending for seeks, and trackLock
 * around replacing the AudioTrack. When the stream ends while the player is still active, it posts
 * a second instance with kind 1 to player.handler to run the completion callback.
 */
package app.audio

import android.media.MediaCodec
import android.media.MediaCodec.BUFFER_FLAG_CODEC_CONFIG
import android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM
import android.media.MediaCodec.BufferInfo
import android.media.MediaFormat
import android.util.Log

import java.io.IOException
import java.nio.ByteBuffer

class PlaybackRunnable(player: AudioPlayer, kind: Int) : Runnable {
    val kind: Int = kind
    val player: AudioPlayer = player

    /**
     * A nonzero kind only fires onCompletion and clears the playback flag; kind 0 runs the whole
     * decode loop, which requires player.codec, player.extractor and player.audioTrack to be
     * non-null.
     */
    override fun run() {
      if (kind != 0) {
          player.onCompletion?.invoke()
          player.updatePlayback(false)
      } else {
          player.isDecoding = true
          val codec = player.codec!!
          codec.start()
          var doneDecode = false
          var doneWrite = false
          val inputBuffers = codec.inputBuffers
          codec.outputBuffers
          // Each pass feeds at most one input sample and takes one output buffer, and the loop
          // ends at end of stream or as soon as isActive turns false.
          while(!doneWrite && player.isActive){
              if (player.state == PlayerState.PAUSED) {
                  try {
                      synchronized(player.pauseLock) {
                          // The state is checked again while holding the lock, so a resume that
                          // notifies between the outer check and wait() is not missed; after
                          // waking, continue re-reads isActive before any decoding.
                          if (player.state == PlayerState.PAUSED) (player.pauseLock as Object).wait()
                      }
                  } catch (e: java.lang.InterruptedException) {
                      Log.e("MediaPlayer", e.toString())
                  }
                  continue
              }

              // Once the end-of-stream sample has been queued, no more input is requested, and -1
              // skips straight to draining output; the timeout of 200 is in microseconds.
              var inIndex = if (doneDecode) -1 else codec.dequeueInputBuffer(200)
              if (inIndex >= 0) {
                  val buffer = inputBuffers[inIndex]
                  var sampleSize: Int = player.extractor!!.readSampleData(buffer, 0)
                  val presentationTimeUs: Long
                  // A negative size means the extractor has no samples left, so an empty buffer
                  // carrying the end-of-stream flag is queued in its place.
                  if (sampleSize < 0) {
                      doneDecode = true
                      presentationTimeUs = 0
                      sampleSize = 0
                  } else {
                      presentationTimeUs = player.extractor!!.getSampleTime()
                  }
                  codec.queueInputBuffer(
                      inIndex,
                      0,
                      sampleSize,
                      presentationTimeUs,
                      if (doneDecode) BUFFER_FLAG_END_OF_STREAM else 0
                  )
                  // A seek made by PlayerCallback sets flushPending, and flushing here drops
                  // everything queued before the new extractor position; resetting doneDecode lets
                  // decoding carry on past an end of stream queued earlier.
                  if (player.flushPending) {
                      codec.flush()
                      player.flushPending = false
                      doneDecode = false
                  }
                  if (!doneDecode) player.extractor!!.advance()
              }
              val info = BufferInfo()
              var outIndex: Int
              // The inner loop repeats only for buffer-set or format changes, so any real output
              // buffer or a timeout hands control back to the outer loop.
              while (true) {
                  outIndex = codec.dequeueOutputBuffer(info, 200)
                  val byteBuffer: ByteBuffer?
                  var shortArray: ShortArray
                  when (outIndex) {
                      MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                          codec.outputBuffers
                      }
                      MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                          // The track is replaced under trackLock so that a concurrent seek, which
                          // flushes the track under the same lock, never works on a released
                          // track.
                          player.audioTrack!!.stop()
                          player.trackLock.lock()
                          try {
                              //取消之前的 AudioTrack 对象
                              player.audioTrack!!.release()
                              val format = codec.outputFormat
                              player.createAudioTrack(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(
                                  MediaFormat.KEY_CHANNEL_COUNT))
                              codec.outputBuffers
                              player.audioTrack!!.play()
                          } catch (e: IOException) {
                              e.printStackTrace()
                          } finally {
                              player.trackLock.unlock()
                          }
                      }
                      MediaCodec.INFO_TRY_AGAIN_LATER -> {}
                      else -> {
                          if (outIndex >= 0) {
                              if (player.bufferInfo.flags and BUFFER_FLAG_END_OF_STREAM != 0) {
                                  player.bufferInfo.size = 0
                                  codec.releaseOutputBuffer(outIndex, false)
                              } else if (player.bufferInfo.flags and BUFFER_FLAG_CODEC_CONFIG != 0) {
                                  // codec config data is not played
                              } else {
                                  byteBuffer = codec.getOutputBuffer(outIndex)!!
                                  // A buffer that is not stereo is only logged; the code below
                                  // still reads samples in pairs as left and right.
                                  if (player.channelCount != 2) {
                                      Log.e("MediaPlayer", "Can't process except stereo input")
                                  }
                                  // Example: a buffer of 4096 bytes yields 2048 shorts, that is
                                  // 1024 stereo frames.
                                  shortArray = ShortArray((byteBuffer.limit() - byteBuffer.position()) / 2) // Shorts
                                  byteBuffer.asShortBuffer().get(shortArray)// Bytes->Shorts

                                  val posSpeaker = FloatArray(7) { 0.0f }

                                  // pan the sound around the seven speakers over time
                                  player.samplesWritten += (shortArray.size)
                                  // Example with panPeriod 2.0, so panTime 1.0: at currentTime 2.5
                                  // the index is 2, the next speaker is 3, the direction is
                                  // forward and alpha is 0.5, so speakers 2 and 3 each get 0.5.
                                  val panTime = player.panPeriod / 2.0f
                                  val currentTime = player.timeScale * player.samplesWritten / (player.sampleRate * 2)
                                  val index = (currentTime / panTime).toInt() % 7
                                  val indexNext = if (index == 6) 0 else index + 1
                                  val isReverse = (currentTime / panTime).toInt() % 2 != 0
                                  // The modulo over panPeriod makes alpha run from 0 up to 2 and
                                  // the fold maps it back into 0 to 1; at currentTime 3.25 alpha
                                  // is 1.25, folded to 0.75, with index 3 reversed, so speaker 3
                                  // gets 0.75 and speaker 4 gets 0.25.
                                  var alpha = currentTime % player.panPeriod / panTime
                                  if (alpha > 1) alpha = 2 - alpha

                                  // Only the current and the next speaker get a nonzero weight,
                                  // and the two weights always add up to 1.
                                  for (i in 0..6) {
                                      if (i == index) {
                                          posSpeaker[i] =
                                              if (!isReverse) 1 - alpha else alpha
                                      } else if (i == indexNext) {
                                          posSpeaker[i] =
                                              if (!isReverse) alpha else 1 - alpha
                                      } else {
                                          posSpeaker[i] = 0.0f
                                      }
                                  }

                                  // Each input frame of two shorts becomes one output frame of
                                  // eight shorts, so k steps by 8 and i = k / 8 picks the source
                                  // frame.
                                  val out = ShortArray(shortArray.size / 2 * 8)
                                  for (k in 0..out.size - 1 step 8) {
                                      val i = k / 8

                                      val left = shortArray[2 * i].toInt()
                                      val right = shortArray[2 * i + 1].toInt()
                                      // 0.7071068 is the square root of one half, which scales the
                                      // combined mid signal down by about 3 dB.
                                      val mid = 0.7071068f * AudioPlayer.mix(left, right)

                                      if (player.surroundEnabled) {
                                          if (player.panningEnabled) {
                                              out[k + 0] =
                                                  (left * 0.7071068f * posSpeaker[1]).toInt().toShort()
                                              out[k + 1] =
                                                  (0.7071068f * right * posSpeaker[6]).toInt().toShort()
                                              out[k + 2] =
                                                  AudioPlayer.frontFilter.a(mid.toDouble() * posSpeaker[0]).toInt()
                                                      .toShort()
                                              out[k + 3] =
                                                  AudioPlayer.lfeFilter.a(mid.toDouble()).toInt().toShort()
                                              out[k + 4] = (left * posSpeaker[2]).toInt().toShort()
                                              out[k + 5] = (right * posSpeaker[5]).toInt().toShort()
                                              // While delayCounter is still below zero, the rear
                                              // slots k+6 and k+7 stay at zero and the delay line
                                              // only grows; once delayCounter reaches zero, each
                                              // frame adds one value and removes one, so the
                                              // line's length then stays fixed.
                                              AudioPlayer.delayLine.add(mid)

                                              player.delayCounter += 1
                                              if(player.delayCounter >= 0) {
                                                  // The rear signal combines the difference left -
                                                  // right with the delayed mid value taken from the
                                                  // front of the delay line.
                                                  val sl =
                                                      AudioPlayer.mix(left - right, AudioPlayer.rearFilter.a(AudioPlayer.delayLine.removeFirst().toDouble()).toInt())
                                                  out[k + 6] = (AudioPlayer.rearFilter.a(
                                                      sl.toDouble() * posSpeaker[3]
                                                  )).toInt().toShort()
                                                  out[k + 7] = (AudioPlayer.rearFilter.a(
                                                      sl.toDouble() * posSpeaker[4]
                                                  )).toInt().toShort()
                                              }
                                          } else {
                                              AudioPlayer.delayLine.add(mid)

                                              player.delayCounter += 1
                                              if(player.delayCounter >= 0) {
                                                  val sl =
                                                      AudioPlayer.mix(left - right, AudioPlayer.rearFilter.a(AudioPlayer.delayLine.removeFirst().toDouble()).toInt())

                                                  // Without panning, each of these slots is written
                                                  // only when its enabled flag is set, and any slot
                                                  // left unwritten keeps the array's default of zero.
                                                  if (player.frontLeftEnabled) out[k + 0] = (left * 0.7071068f).toInt().toShort()
                                                  if (player.frontRightEnabled) out[k + 1] =
                                                      (right * 0.7071068f).toInt().toShort()
                                                  // Slot 2 is filled whenever any of the front, side
                                                  // or center flags is set, not only centerEnabled.
                                                  if (player.frontLeftEnabled || player.frontRightEnabled || player.sideLeftEnabled || player.sideRightEnabled || player.centerEnabled)
                                                      out[k + 2] =
                                                          AudioPlayer.rearFilter.a(mid.toDouble()).toInt().toShort()
                                                  if (player.lfeEnabled) out[k + 3] =
                                                      AudioPlayer.frontFilter.a(mid.toDouble()).toInt().toShort()
                                                  if (player.sideLeftEnabled) out[k + 6] =
                                                      AudioPlayer.rearFilter.a(sl.toDouble()).toInt().toShort()
                                                  if (player.sideRightEnabled) out[k + 7] =
                                                      AudioPlayer.rearFilter.a(sl.toDouble()).toInt().toShort()
                                              }
                                          }
                                      } else {
                                          // With surround off, left and right pass through
                                          // unchanged into slots 4 and 5, while the rear slots are
                                          // still fed from the delay line.
                                          out[k + 4] = left.toShort()
                                          out[k + 5] = right.toShort()

                                          AudioPlayer.delayLine.add(mid)

                                          player.delayCounter += 1
                                          if(player.delayCounter >= 0) {
                                              val sl =
                                                  AudioPlayer.mix(left - right, AudioPlayer.rearFilter.a(AudioPlayer.delayLine.removeFirst().toDouble()).toInt())
                                              out[k + 6] = (AudioPlayer.rearFilter.a(sl.toDouble())).toInt().toShort()
                                              out[k + 7] = (AudioPlayer.rearFilter.a(sl.toDouble())).toInt().toShort()
                                          }
                                      }
                                  }

                                  // The whole upmixed buffer is written before the output buffer
                                  // goes back to the codec, so byteBuffer is not reused while
                                  // shortArray is built from it.
                                  player.audioTrack!!.write(out, 0, out.size)

                                  codec.releaseOutputBuffer(outIndex, false)
                              }
                              // After each output buffer, one more input sample is queued without
                              // waiting; a negative track index means the extractor is exhausted,
                              // so only an end-of-stream buffer is queued.
                              val sampleTrackIndex = player.extractor!!.getSampleTrackIndex()
                              inIndex = codec.dequeueInputBuffer(0)
                              if (inIndex >= 0) {
                                  if (sampleTrackIndex < 0) {
                                      codec.queueInputBuffer(
                                          inIndex,
                                          0,
                                          0,
                                          0,
                                          BUFFER_FLAG_END_OF_STREAM
                                      )
                                  } else {
                                      val dstBuf: ByteBuffer =
                                          codec.getInputBuffer(inIndex)!!
                                      val sampleSize =
                                          player.extractor!!.readSampleData(
                                              dstBuf,
                                              0
                                          )
                                      codec.queueInputBuffer(
                                          inIndex,
                                          0,
                                          sampleSize,
                                          player.extractor!!.getSampleTime(),
                                          0
                                      )
                                      player.extractor!!.advance()
                                  }
                              }
                              // The end-of-stream flag is read from info, which
                              // dequeueOutputBuffer filled in, and it ends the outer loop.
                              if (info.flags and BUFFER_FLAG_END_OF_STREAM != 0) {
                                  doneWrite = true
                              }
                          }
                      }
                  }
                  if (outIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && outIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                      break
                  }
              }
          }
          codec.stop()
          player.audioTrack!!.stop()
          player.isDecoding = false
          // Completion is reported only if the loop ended by itself while the player was still
          // active, not when isActive was cleared to stop it.
          if (player.isActive && (doneDecode || doneWrite)) {
              player.state = PlayerState.PLAYBACK_COMPLETED
              player.handler.post(PlaybackRunnable(player, 1))
          }
          // Wakes every thread waiting on pauseLock, so anything waiting for decoding to finish
          // sees isDecoding as false.
          synchronized(player.pauseLock) { (player.pauseLock as Object).notifyAll() }
      }
    }
}
