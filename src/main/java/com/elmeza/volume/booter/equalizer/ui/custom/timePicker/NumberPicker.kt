/*
 * Extends Android's NumberPicker with a colour for the selected number, applied only where the
 * platform supports it.
 */
package com.elmeza.volume.booter.equalizer.ui.custom.timePicker

import android.content.Context
import android.os.Build
import android.util.AttributeSet

/**
 * The sleep timer's wheel of numbers: Android's NumberPicker (value, minValue, maxValue, the
 * value-change listener) whose selected number takes the screen's accent colour.
 */
class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.NumberPicker(context, attrs) {

    /** The colour of the selected number; Android draws it from Android 10 on. */
    fun setSelectedTextColor(color: Int) {
        // setTextColor exists from API 29; earlier versions keep the default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textColor = color
        }
    }
}
