/*
 * A yes/no dialog built on BaseDialogFragment. onCreateView inflates the layout and keeps its
 * binding. initViews restyles parts of the layout from the "THEME_ID" argument. initListeners
 * makes ok and cancel report through onConfirm and then close the dialog. The binding is assigned
 * only in onCreateView, so both init hooks depend on the base class calling them after the view
 * exists.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.binding.DialogConfirmBinding
import app.extension.setClickListener
import com.elmeza.volume.booter.equalizer.R

/**
 * Asks the user to confirm; the "THEME_ID" argument restyles it like the other dialogs.
 */
class ConfirmDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView and read by initViews and initListeners; like any lateinit property,
     * reading it before that assignment throws.
     */
    private lateinit var binding: DialogConfirmBinding

    /**
     * Receives true from ok and false from cancel; the default does nothing, so callers assign it.
     */
    var onConfirm: (Boolean) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        binding = DialogConfirmBinding.bind(view)
        return binding.rootLayout
    }

    override fun initViews() {
        // With no context, no arguments or an unlisted id the dialog keeps the layout's look.
        context?.let { ctx ->
            when (arguments?.getInt("THEME_ID")) {
                // Each listed id changes only some parts: 6 and 8 swap the background, 9 only the
                // two buttons, 7 the background, title colour and both buttons, and 10 the
                // background and both buttons; any part a branch skips keeps the layout's look.
                6 -> binding.rootLayout.background = ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_black242424)
                7 -> {
                    binding.rootLayout.background = ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_gray)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                    binding.btnOk.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_ok_gradient)
                    binding.btnCancel.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_add_cancel_gradient)
                }
                8 -> binding.rootLayout.background = ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_brick)
                9 -> {
                    binding.btnOk.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_short_ok)
                    binding.btnCancel.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_short_cancel)
                }
                10 -> {
                    binding.rootLayout.background = ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_black01090e)
                    binding.btnOk.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_ok_blue)
                    binding.btnCancel.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_cancel_blue)
                }
            }
        }
    }

    override fun initListeners() {
        // The callback runs before dismiss, while the dialog is still attached.
        val confirm = ClickCallbackAdapter(this, 0)
        // One adapter per button is made here and reused for every click; kind 0 serves ok and
        // kind 1 serves cancel.
        val cancel = ClickCallbackAdapter(this, 1)
        binding.btnOk.setClickListener {
            confirm(it)
            dismiss()
        }
        binding.btnCancel.setClickListener {
            cancel(it)
            dismiss()
        }
    }
}
