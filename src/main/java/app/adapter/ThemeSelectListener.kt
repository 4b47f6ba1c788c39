package app.adapter

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.Theme

/**
 * A tap on a theme row: the theme is marked selected and the rows redraw (ClickHandler2's kind 1
 * is the same listener merged with others).
 */
class ThemeSelectListener(private val item: Theme, private val kind: Int, private val adapter: ThemeAdapter) :
    View.OnClickListener {
    override fun onClick(v: View) {
        item.isSelected = true
        adapter.notifyDataSetChanged()
    }
}
