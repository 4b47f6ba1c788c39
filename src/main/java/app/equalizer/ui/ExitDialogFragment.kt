/*
 * Shows a full-screen exit confirmation dialog that back presses and outside taps cannot cancel.
 * onCreateView inflates the layout and stores the binding, and initViews and initListeners both
 * use it, so it must be set before either runs. initViews swaps drawables and colours based on the
 * THEME_ID argument. initListeners wires the two buttons so that each one reports a choice through
 * onConfirm and then dismisses the dialog.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.binding.DialogExitBinding
import app.extension.setClickListener
import com.elmeza.volume.booter.equalizer.R

class ExitDialogFragment : BaseDialogFragment() {
    companion object {
        const val defaultValue = 0
    }
    private lateinit var binding: DialogExitBinding
    /**
     * Does nothing by default, so a click with no callback assigned only closes the dialog; target
     * passes true and label passes false.
     */
    var onConfirm: (Boolean) -> Unit = {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseDialogFragment>.onCreate(savedInstanceState)
        // Full-screen black theme with no title bar; the theme ids below only replace drawables
        // and colours on top of it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_exit, container, false)
        binding = DialogExitBinding.bind(view)
        return binding.rootLayout
    }

    override fun initViews() {
        // Skipped when the fragment has no context; a missing argument bundle gives null, a
        // missing key gives 0, and neither matches a branch.
        context?.let { ctx ->
            val themeId = arguments?.getInt("THEME_ID")
            // Theme ids 6..10 restyle the dialog; any other id keeps the layout's look
            when(themeId){
                // Theme 7 is the only branch that changes the message text colour.
                7 -> {
                    binding.rootLayout.background = ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_gray)
                    binding.data.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                    binding.label.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_ok_gradient)
                    binding.target.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_add_cancel_gradient)
                }
                6 -> {
                    binding.rootLayout.background = ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_black242424)
                }
                8 -> {
                    binding.rootLayout.background = ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_brick)
                }
                // Theme 9 keeps the layout's background and changes only the two button drawables.
                9 -> {
                    binding.label.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_short_ok)
                    binding.target.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_short_cancel)
                }
                10 -> {
                    binding.rootLayout.background = ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_black01090e)
                    binding.label.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_ok_blue)
                    binding.target.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_cancel_blue)
                }
            }
        }
    }

    override fun initListeners() {
        binding.target.setClickListener {
            onConfirm(true)
            dismiss()
        }
        binding.label.setClickListener {
            onConfirm(false)
            dismiss()
        }
    }

}
