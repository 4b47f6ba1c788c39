/*
 * On a view click, calls EqualizerAdapter's onItemAction for kind 0 and onItemClick for any other
 * kind, passing the stored equalizer and position.
 */
package app.adapter

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer

class EqualizerClickAction(private val onItemClick: EqualizerAdapter, private val equalizer: Equalizer, private val position: Int,  private val kind : Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when(kind){
            0 -> onItemClick.onItemAction?.invoke(equalizer, position)
            else -> onItemClick.onItemClick?.invoke(equalizer, position)
        }
    }

}
