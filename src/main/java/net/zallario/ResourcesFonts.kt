package net.zallario

import android.content.res.Resources
import android.graphics.Typeface
import com.elmeza.volume.booter.equalizer.R

/** The app's text font (R.font.inter). */
fun Resources.getTypeface(): Typeface = getFont(R.font.inter)
