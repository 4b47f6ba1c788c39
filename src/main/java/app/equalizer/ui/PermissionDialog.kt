package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.base.BaseDialogFragment
import app.binding.DialogRecordPermissionBinding
import com.elmeza.volume.booter.equalizer.R

/**
 * Explains why a permission is needed (the record-permission dialog's view with the given text);
 * [onConfirm] runs when the user accepts, cancel only closes.
 */
class PermissionDialog : BaseDialogFragment() {
    var onConfirm: () -> Unit = {}
    lateinit var binding: DialogRecordPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelableAndCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_record_permission, container, false)
        binding = DialogRecordPermissionBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout,
            view.requireViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnAccept), view.requireViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnCancel),
            view.requireViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgThumbnail), view.requireViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDec), view.requireViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvTitle)
        )
        return binding.rootLayout
    }

    override fun initViews() {
        setSizePercent(70, 30)
        binding.tvDec.text = arguments?.getString("CONTENT")
        context?.let {
            when (arguments?.getInt("THEME_ID")) {
                6 -> binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black242424)
                7 -> {
                    binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_gray)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.tvDec.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                }
                8 -> binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_brick)
                10 -> binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black01090e)
            }
        }
    }

    override fun initListeners() {
        binding.btnCancel.setOnClickListener { close(false, false) }
        binding.btnAccept.setOnClickListener {
            onConfirm()
            close(false, false)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(themeId: Int, message: String): PermissionDialog =
            PermissionDialog().apply { arguments = bundleOf("THEME_ID" to themeId, "CONTENT" to message) }
    }
}
