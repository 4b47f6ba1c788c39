package app.equalizer.ui2

import androidx.appcompat.widget.AppCompatTextView
import app.utils.awaitLayout
import app.utils.setGradientTextColor
import com.elmeza.volume.booter.equalizer.R

suspend fun TextStyleHolder.updateTextColor() {
    val textView: AppCompatTextView = binding.tvTitle as AppCompatTextView
    // Waits for layout first because the gradient depends on the view's measured size.
    awaitLayout(textView)
    textView.setGradientTextColor(R.color.green93FE6D, R.color.green08D37E)

}

/** The screen whose title TextColorUpdater2 draws in green: the settings screen's premium title. */
typealias TextStyleHolder = SettingFragment
