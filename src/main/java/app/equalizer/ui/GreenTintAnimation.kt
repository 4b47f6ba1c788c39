/*
 * Makes the same two calls, d() and then y() with the two green color resources, on the binding's
 * smallCircle and then on its largeCircle, reusing one lateinit textView field for both.
 */
package app.equalizer.ui

import androidx.appcompat.widget.AppCompatTextView
import app.databinding.CircleViewBinding
import com.elmeza.volume.booter.equalizer.R
import com.bumptech.glide.d
import com.bumptech.glide.y

class GreenTintAnimation(private val binding: CircleViewBinding)  {
    private lateinit var textView: AppCompatTextView


    suspend operator fun invoke() {
        textView = binding.smallCircle
        textView.d()
        textView.y(R.color.green93FE6D, R.color.green08D37E)

        textView = binding.largeCircle
        textView.d()
        textView.y(R.color.green93FE6D, R.color.green08D37E)
    }

}
