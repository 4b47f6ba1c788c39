/*
 * Turns each FFT capture into normalized per-bin levels on the bar view and then asks the view to
 * recompute its bars; waveform captures are ignored.
 */
package f4

import android.media.audiofx.Visualizer
import com.elmeza.volume.booter.equalizer.ui.custom.SoundVisualizerBarView

/**
 * Feeds a SoundVisualizerBarView: each FFT capture becomes one level a bin (its power in dB over
 * the power of a full-scale bin, so about 0 to 1), then the bars are recomputed.
 */
class VisualizerCaptureListener(private val view: SoundVisualizerBarView) : Visualizer.OnDataCaptureListener {

    override fun onWaveFormDataCapture(visualizer: Visualizer?, waveform: ByteArray?, samplingRate: Int) {}

    override fun onFftDataCapture(visualizer: Visualizer?, fft: ByteArray?, samplingRate: Int) {
        // A null or one-byte capture holds no full bin and is dropped.
        if (fft == null || fft.size < 2) return
        val fullScale = SoundVisualizerBarView.magnitudeDb(128f, 128f)
        // Bytes 2i and 2i+1 form bin i, so a 1024-byte capture yields 512 levels.
        view.samples = FloatArray(fft.size / 2) { i ->
            SoundVisualizerBarView.magnitudeDb(fft[2 * i].toFloat(), fft[2 * i + 1].toFloat()) / fullScale
        }
        view.computeBarHeights()
    }
}
