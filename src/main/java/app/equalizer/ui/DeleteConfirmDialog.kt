/*
 * Shows a dialog whose layout comes from d4_2.l, whose views are recoloured by an integer THEME_ID
 * argument, and whose text c is the do_you_want_delete string with the DELETE_OBJECT argument
 * filled in. onCreateView assigns the lateinit binding, and initViews and initListeners both read
 * it, so they depend on it running first; reading it earlier throws
 * UninitializedPropertyAccessException. Two views get a DeleteDialogClickListener each,
 * distinguished by kind, and onConfirm is a replaceable callback.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.d4_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseDialogFragment
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R

class DeleteConfirmDialog : BaseDialogFragment() {

    lateinit var binding: d4_2

    /**
     * Defaults to a no-op lambda so it can be invoked without a null check; its single argument is
     * untyped.
     */
    var onConfirm: Function1<Any?, Unit> = {}

    override fun initViews() {
        context?.let {
            val viewBinding = binding
            // Bundle.getInt returns 0 for an absent key, so arguments without THEME_ID get the
            // theme 0 colour; null arguments or a value outside 0 to 10 match no branch and keep
            // the layout's colours.
            when (arguments?.getInt(THEME_ID)) {
                0 -> {
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.green4BE876))
                }

                1 -> {
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.orangeFA5A00))
                }

                2 -> {
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.blue00E0FF))
                }

                3 -> {
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.purple8960FF))
                }

                4 -> {
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.yellowFFC245))
                }

                5 -> {
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.purpleFA02FF))
                }

                // From theme 6 on, each branch also swaps the root background drawable.
                6 -> {
                    (viewBinding.a as ConstraintLayout).background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black242424)
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.green4BE876))
                }

                // Theme 7 alone recolours f, c and e too.
                7 -> {
                    (viewBinding.a as ConstraintLayout).background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_gray)
                    (viewBinding.f as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    (viewBinding.c as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    (viewBinding.e as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.gray717E9D))
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.blue0759F5))
                }

                8 -> {
                    (viewBinding.a as ConstraintLayout).background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_brick)
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.green4BE876))
                }

                9 -> {
                    (viewBinding.a as ConstraintLayout).background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black303236)
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.yellowFFC806))
                }

                10 -> {
                    (viewBinding.a as ConstraintLayout).background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black01090e)
                    (viewBinding.d as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.blue02B3FF))
                }
            }
        }
        setSizePercent(60, 19)
        // Runs after the theme switch, so e's gray747B86 here replaces any theme colour, including
        // theme 7's gray717E9D; a missing DELETE_OBJECT passes null to String.format.
        context?.let {
            (binding.c as AppCompatTextView).text = String.format(getString(R.string.do_you_want_delete), arguments?.getString(DELETE_OBJECT))
            (binding.e as AppCompatTextView).setTextColor(ContextCompat.getColor(it, R.color.gray747B86))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentBackground(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root view returned is binding.a, the same ConstraintLayout whose background
        // initViews may replace.
        binding = d4_2.l(inflater, container)
        return binding.a as ConstraintLayout
    }

    /**
     * View e gets kind 0 and view d gets kind 1.
     */
    override fun initListeners() {
        (binding.e as AppCompatTextView).setOnClickListener(DeleteDialogClickListener(this, 0))
        (binding.d as AppCompatTextView).setOnClickListener(DeleteDialogClickListener(this, 1))
    }

    companion object {
        /**
         * Argument keys: DELETE_OBJECT is read with getString, THEME_ID with getInt.
         */
        const val DELETE_OBJECT: String = "DELETE_OBJECT"
        const val THEME_ID: String = "THEME_ID"
    }
}
