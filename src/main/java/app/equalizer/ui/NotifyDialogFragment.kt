/*
 * Dialog that shows an icon, a title and a themed background, all chosen from its arguments
 * bundle. onCreateView inflates the layout and assigns the lateinit binding. initViews reads that
 * binding, so calling it earlier throws UninitializedPropertyAccessException. Argument values that
 * no branch matches, and absent arguments, keep what the layout itself declares.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.binding.ItemImageTextBinding
import androidx.viewbinding.ViewBindings
import com.elmeza.volume.booter.equalizer.R

class NotifyDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ItemImageTextBinding

    override fun initViews() {
        setCancelableAndCanceledOnTouchOutside(true)

        // With null arguments or an unknown THUMB_TYPE, neither branch runs and the inflated icon
        // stays unchanged.
        when (arguments?.getString("THUMB_TYPE")) {
            "WARNING" -> binding.iconView.setImageResource(R.drawable.ic_warning)
            "LOGO" -> binding.iconView.setImageResource(R.mipmap.ic_launcher)
        }

        val title = arguments?.getString("TITLE")
        // A missing TITLE yields null, and TextView shows null as empty text.
        binding.titleText.setText(title)
        setSizePercent(60, 20)

        context?.let {
            // Áp dụng theme dựa trên themeId
            when (arguments?.getInt("THEME_ID")) {
                // Null arguments make the subject null, and a missing THEME_ID reads as 0; neither
                // matches, so the layout background stays. Only theme 7 also changes the title
                // colour.
                6 -> binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black242424)
                7 -> {
                    binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_gray)
                    binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                }
                10 -> binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black01090e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_notify, container, false)

        // Ghi lại id của view đang tìm để báo lỗi khi thiếu
        var missingId = R.id.imgThumb
        // Each lookup runs only if the previous view was found, and missingId is moved forward
        // just before the next lookup.
        val imgThumb = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgThumb)
        if (imgThumb != null) {
            missingId = R.id.tvNotify
            val tvNotify = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvNotify)
            if (tvNotify != null) {
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                binding = ItemImageTextBinding(view as ConstraintLayout, imgThumb, tvNotify, 0)
                return binding.rootLayout
            }
        }
        // missingId holds the lookup that failed. For example, if imgThumb is found but tvNotify
        // is not, the message names tvNotify.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
