/*
 * Shows a non-cancelable dialog for entering a name, with a title, an edit field, a clear icon and
 * cancel/OK buttons. onCreateView inflates dialog_add, finds each child view and builds the
 * lateinit binding, or throws if a view is missing. initViews and initListeners then read that
 * binding: the first sets the size and title and restyles views by the THEME_ID argument, the
 * second attaches the text and click listeners. The result goes through the nullable callback of a
 * Boolean and a String, which onResult also exposes.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.t2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.binding.DialogEditBinding
import app.view.ViewFinder
import app.equalizer.ui.DialogClickListener as ClickListenerAdapter
import com.elmeza.volume.booter.equalizer.R

class AddPlaylistDialog : BaseDialogFragment() {
    /**
     * Assigned only in onCreateView, so initViews, initListeners or any listener that reads it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogEditBinding
    var callback: ((Boolean, String) -> Any?)? = null
    /**
     * A getter with no backing field, so each read returns whatever callback holds at that moment,
     * including null.
     */
    val onResult get() = callback
    override fun initViews() {
        setSizePercent(70, 30)
        // A null arguments bundle or a missing TITLE key sets the text to null, which leaves the
        // title blank.
        binding.titleText.text = arguments?.getString("TITLE")

        // A missing THEME_ID key gives 0 and a null bundle gives null; neither matches a branch,
        // so the layout's own drawables stay. Every branch runs inside context?.let, so a fragment
        // with no context skips the styling.
        when (arguments?.getInt("THEME_ID")) {
            1 -> {
                context?.let {
                    binding.cancelButton.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_add_cancel_orange)
                    binding.makeRequest.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_ok_orange)
                }
            }
            2 -> {
                context?.let {
                    binding.cancelButton.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_cancel_blue)
                    binding.makeRequest.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_ok_blue)
                }
            }
            3 -> {
                context?.let {
                    binding.cancelButton.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_add_cancel_light_purple)
                    binding.makeRequest.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_ok_light_purple)
                }
            }
            4 -> {
                context?.let {
                    binding.cancelButton.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_add_cancel_yellow)
                    binding.makeRequest.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_ok_yellow)
                }
            }
            5 -> {
                context?.let {
                    binding.cancelButton.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_add_cancel_dark_violet)
                    binding.makeRequest.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_ok_dark_violet)
                }
            }
            // Themes 6 and 8 replace only the root background and keep the buttons as the layout
            // defines them.
            6 -> {
                context?.let {
                    binding.root.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_dialog_black242424)
                }
            }
            // The only theme that recolors the title, the edit field, the icon tint and the button
            // text, for a light gray background.
            7 -> {
                context?.let {
                    binding.root.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_dialog_gray)
                    binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.editLayout.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_shadow_white_right_bottom)
                    binding.editText.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.iconView.setColorFilter(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.cancelButton.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_add_cancel_gradient)
                    binding.cancelButton.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding.makeRequest.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_ok_gradient)
                    binding.makeRequest.setTextColor(ContextCompat.getColor(it, R.color.white))
                }
            }
            8 -> {
                context?.let {
                    binding.root.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_dialog_brick)
                }
            }
            // Changes only the buttons, using the short drawables with white text.
            9 -> {
                context?.let {
                    binding.cancelButton.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_short_cancel)
                    binding.cancelButton.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding.makeRequest.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_short_ok)
                    binding.makeRequest.setTextColor(ContextCompat.getColor(it, R.color.white))
                }
            }
            // Pairs a dark root background with the same blue button drawables as theme 2.
            10 -> {
                context?.let {
                    binding.root.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_dialog_black01090e)
                    binding.cancelButton.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_cancel_blue)
                    binding.makeRequest.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_btn_ok_blue)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, back presses and outside taps do not close the dialog, so it is
        // dismissed only through code such as the button listeners.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment attaches the returned view itself.
        val root = inflater.inflate(R.layout.dialog_add, container, false)

        // Id of the first view that could not be found, reported below
        var missingId = R.id.btnCancel
        // Each found view moves missingId to the next id before its own lookup, so the error names
        // the first view absent. Example: if btnOk is missing, missingId is btnOk by that point,
        // and the message reports btnOk.
        val cancel = ViewFinder.findChildViewById(R.id.btnCancel, root) as AppCompatButton?
        if (cancel != null) {
            missingId = R.id.btnOk
            val add = ViewFinder.findChildViewById(R.id.btnOk, root) as AppCompatButton?
            if (add != null) {
                missingId = R.id.editName
                val name = ViewFinder.findChildViewById(R.id.editName, root) as AppCompatEditText?
                if (name != null) {
                    missingId = R.id.imgDelete
                    val delete = ViewFinder.findChildViewById(R.id.imgDelete, root) as AppCompatImageView?
                    if (delete != null) {
                        missingId = R.id.layoutEditName
                        val editLayout = ViewFinder.findChildViewById(R.id.layoutEditName, root) as ConstraintLayout?
                        if (editLayout != null) {
                            missingId = R.id.tvTitle
                            val title = ViewFinder.findChildViewById(R.id.tvTitle, root) as AppCompatTextView?
                            if (title != null) {
                                // The layout root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                binding =
                                    DialogEditBinding(root as ConstraintLayout, cancel, add, name, delete, editLayout, title, 0)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, turning the id into its full resource name
        // for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListeners() {
        // Each listener gets the binding at setup, so this must run after onCreateView has
        // assigned it.
        binding.editText.addTextChangedListener(t2_2(binding, 1))
        binding.iconView.setOnClickListener(com.applovin.impl.a.a.c_2(this, 5))
        // Cancel and OK share one listener class, which the third argument tells apart: 0 for
        // cancel, 1 for OK.
        binding.cancelButton.setOnClickListener(ClickListenerAdapter(this, binding, 0))
        binding.makeRequest.setOnClickListener(ClickListenerAdapter(this, binding, 1))
    }

    companion object {
        /**
         * Matches no branch in initViews, so a dialog given this theme keeps the layout's default
         * look.
         */
        const val DEFAULT_THEME = 0
    }
}
