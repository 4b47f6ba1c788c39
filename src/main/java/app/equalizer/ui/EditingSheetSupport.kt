package app.equalizer.ui

import android.media.audiofx.PresetReverb
import android.view.View
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer

/** The reverb of an equalizer built on the editing sheet: PresetReverb's "none". */
const val REVERB_NONE: Int = PresetReverb.PRESET_NONE.toInt()

/** The equalizer the editing sheet last built from its bass and virtualizer bars. */
var defaultEqualizer: Equalizer? = null

/** The editing sheet's click handler: clicks within 500 ms of the previous one are dropped. */
fun View.setOnClickHandler(action: (View) -> Unit) = setOnSingleClickListener(action)
