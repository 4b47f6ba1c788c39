/*
 * Confirm-or-decline dialog whose description text and theme come from its arguments. onCreateView
 * must find five child views to build the binding; the first one missing causes a
 * NullPointerException that names it. initViews and initListeners then read that binding. The
 * cancel and accept buttons go through DialogButtonListener, which passes false or true to
 * resultCallback and then closes the dialog.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.binding.DialogRecordPermissionBinding
import app.view.ViewFinder
import com.elmeza.volume.booter.equalizer.R

open class RecordPermissionDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogRecordPermissionBinding
    /**
     * Defaults to a no-op, so a dialog shown without assigning it just closes on either button. A
     * plain field, it is not restored if the fragment is recreated and falls back to the no-op.
     */
    var resultCallback: (Boolean) -> Unit = {}

    override fun initViews() {
        setSizePercent(70, 30)
        // A missing CONTENT gives null, which shows as empty text.
        binding.tvDec.text = arguments?.getString("CONTENT")

        context?.let {
            // Null arguments or a missing THEME_ID (read as 0) match no branch. Theme 9 restyles
            // only the buttons and keeps the layout background. Theme 7 alone recolours both
            // texts.
            when (arguments?.getInt("THEME_ID")) {
                6 -> binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black242424)
                7 -> {
                    binding.rootLayout.background  = ContextCompat.getDrawable(it, R.drawable.bg_dialog_gray)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.tvDec.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.btnAccept.background   = ContextCompat.getDrawable(it, R.drawable.bg_btn_ok_gradient)
                    binding.btnCancel.background   = ContextCompat.getDrawable(it, R.drawable.bg_btn_add_cancel_gradient)
                }
                8 -> binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_brick)
                9 -> {
                    binding.btnAccept.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_short_ok)
                    binding.btnCancel.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_short_cancel)
                }
                10 -> {
                    binding.rootLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black01090e)
                    binding.btnAccept.background  = ContextCompat.getDrawable(it, R.drawable.bg_btn_ok_blue)
                    binding.btnCancel.background  = ContextCompat.getDrawable(it, R.drawable.bg_btn_cancel_blue)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before any view exists, while NotifyDialogFragment sets its value inside
        // initViews.
        setCancelableAndCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_record_permission, container, false)

        // Ghi lại id của view đang tìm để báo lỗi khi thiếu
        var missingId = R.id.btnAccept
        // Looked-up views are found in the order accept, cancel, thumbnail, description, title. A
        // view found with a different type throws ClassCastException from the nullable cast
        // instead of giving null.
        val btnAccept = ViewFinder.findChildViewById(R.id.btnAccept, view) as AppCompatButton?
        if (btnAccept != null) {
            missingId = R.id.btnCancel
            val btnCancel = ViewFinder.findChildViewById(R.id.btnCancel, view) as AppCompatButton?
            if (btnCancel != null) {
                missingId = R.id.imgThumbnail
                val imgThumbnail = ViewFinder.findChildViewById(R.id.imgThumbnail, view) as AppCompatImageView?
                if (imgThumbnail != null) {
                    missingId = R.id.tvDec
                    val tvDec = ViewFinder.findChildViewById(R.id.tvDec, view) as AppCompatTextView?
                    if (tvDec != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewFinder.findChildViewById(R.id.tvTitle, view) as AppCompatTextView?
                        if (tvTitle != null) {
                            binding = DialogRecordPermissionBinding(
                                view as ConstraintLayout,
                                btnAccept,
                                btnCancel,
                                imgThumbnail,
                                tvDec,
                                tvTitle
                            )
                            return binding.rootLayout
                        }
                    }
                }
            }
        }
        // If every view up to tvDec is found but tvTitle is not, missingId is tvTitle and the
        // exception names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        // Action 0 reports false and any other value reports true. Both paths then call
        // close(false, false).
        binding.btnCancel.setOnClickListener(DialogButtonListener(this@RecordPermissionDialogFragment, 0))
        binding.btnAccept.setOnClickListener(DialogButtonListener(this@RecordPermissionDialogFragment, 1))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
