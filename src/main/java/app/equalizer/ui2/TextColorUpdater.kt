/*
 * Casts the RemoveFragment title text to AppCompatTextView, which throws if it is another type. It
 * then calls e_2.d and then e_2.y with the green93FE6D and green08D37E color resources.
 */
package app.equalizer.ui2

import androidx.appcompat.widget.AppCompatTextView
import com.elmeza.volume.booter.equalizer.R

class TextColorUpdater(private val owner: RemoveFragment) : SuspendFun {

    override suspend fun run() {
        (owner.binding.titleText as AppCompatTextView).apply {
            com.bumptech.glide.e_2.d(this)
            com.bumptech.glide.e_2.y(this, R.color.green93FE6D, R.color.green08D37E)
        }
    }
}
