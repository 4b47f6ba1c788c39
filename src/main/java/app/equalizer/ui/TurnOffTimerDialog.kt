/*
 * Shows a themed confirmation dialog with a remaining-time string and reports only a "yes" answer
 * back to its owner. create packs a theme id and the duration into the arguments bundle. initViews
 * reads that bundle to fill the duration text and pick colors, and initListeners wires the two
 * buttons. onCreateView must inflate the binding before either hook touches the views.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.databinding.CircleViewBinding
import com.elmeza.volume.booter.equalizer.R
import kotlinx.coroutines.launch
import utils.onSafeClick

class TurnOffTimerDialog : BaseDialogFragment() {
    /**
     * Assigned only in onCreateView; initViews and initListeners read it, so they throw if they
     * run before inflation.
     */
    private lateinit var binding: CircleViewBinding
    /**
     * Called with true only on "yes"; the default does nothing, so callers must assign it before
     * showing (ClickListener3 hands it MultiLambda kind 10).
     */
    var listener: (Boolean) -> Any? = {}

    companion object {
        const val ZERO = 0

        /** The dialog in a theme, showing the remaining time. */
        fun create(themeId: Int, duration: String) = TurnOffTimerDialog().apply {
            // These keys must match the ones initViews reads. For example, create(8, "15:00")
            // gives the dark gray background with green duration and yes text.
            arguments = androidx.core.os.bundleOf("THEME_ID" to themeId, "DURATION" to duration)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CircleViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        setSizePercent(60, 25)
        // With no arguments bundle this sets null, which leaves the text view empty.
        binding.tvDuration.text = arguments?.getString("DURATION")
        // A missing key reads as 0 and a missing bundle as null; both fall through to the else
        // theme.
        val id = arguments?.getInt("THEME_ID")
        // Returns early when detached, so the duration text is already set but no theme colors are
        // applied.
        val context = context ?: return
        when (id) {
            7 -> {
                binding.root.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_dialog_gray
                )
                binding.divideHorizontal.setBackgroundColor(ContextCompat.getColor(context, R.color.grayADB5C7))
                binding.divideVertical.setBackgroundColor(ContextCompat.getColor(context, R.color.grayADB5C7))
                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                binding.tvDescription.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.blue0759F5))
                binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.blue0759F5))
                binding.tvNo.setTextColor(ContextCompat.getColor(context, R.color.gray717E9D))
            }

            // Theme 8 changes only the background and the two accent colors; dividers, title and
            // description keep their layout colors.
            8 -> {
                binding.root.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_dialog_gray3c4853
                )
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.green4BE876))
                binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.green4BE876))
            }

            9 -> {
                binding.root.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_dialog_black303236
                )
                binding.divideHorizontal.setBackgroundColor(ContextCompat.getColor(context, R.color.grayADB5C7))
                binding.divideVertical.setBackgroundColor(ContextCompat.getColor(context, R.color.grayADB5C7))
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.yellowFFC806))
                binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.yellowFFC806))
            }

            10 -> {
                binding.root.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_dialog_black01090e
                )
                binding.divideHorizontal.setBackgroundColor(ContextCompat.getColor(context, R.color.grayADB5C7))
                binding.divideVertical.setBackgroundColor(ContextCompat.getColor(context, R.color.grayADB5C7))
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.blue02B3FF))
                binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.blue02B3FF))
            }

            else -> {
                binding.root.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_dialog_gray_45494f
                )
                // Launched in the view lifecycle scope, so the animation is cancelled when the
                // dialog's view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    GreenTintAnimation(binding)()
                }
            }
        }
    }

    override fun initListeners() {
        binding.run {
            // The listener runs before dismiss, so the owner receives true while the dialog is
            // still attached.
            tvYes.onSafeClick {
                listener.invoke(true)
                dismiss()
            }
            // "No" dismisses without calling the listener, so the owner receives no callback for a
            // refusal.
            tvNo.onSafeClick {
                dismiss()
            }
        }
    }
}
