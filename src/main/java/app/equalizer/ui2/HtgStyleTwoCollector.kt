package app.equalizer.ui2

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.vm.MainViewModel

/**
 * Styles the how-to guide for every stored theme (THEME_ID) as ThemeStyler's kind 9 does: themes 6
 * to 10 change the background, theme 7 is light with dark markers and labels; the other themes
 * keep the layout's look. Returns only when the view's scope is cancelled.
 */
suspend fun HtgStyleTwoFragment.createHtgStyleTwoCollector() {
    val mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
    mainViewModel.themeId.collect { themeId ->
        val context = context ?: return@collect
        val root = view ?: return@collect
        when (themeId) {
            6 -> root.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_black)
            7 -> {
                root.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_white)
                val dark = ContextCompat.getColor(context, R.color.black1D1E20)
                listOf(R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6, R.id.line7, R.id.line8)
                    .forEach { root.findViewById<View>(it)?.setBackgroundColor(dark) }
                listOf(R.id.tvLabel1, R.id.tvLabel2, R.id.tvLabel3, R.id.tvLabel4, R.id.tvLabel5, R.id.tvLabel6, R.id.tvLabel7, R.id.tvLabel8)
                    .forEach { root.findViewById<TextView>(it)?.setTextColor(dark) }
            }
            8 -> root.background = ContextCompat.getDrawable(context, R.drawable.bg_brick)
            9 -> root.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_purple)
            10 -> root.background = ContextCompat.getDrawable(context, R.drawable.bg_blue)
        }
    }
}
