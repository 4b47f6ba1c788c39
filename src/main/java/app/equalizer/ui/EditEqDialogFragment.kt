/*
 * Builds a non-cancelable dialog from dialog_edit_eq and wraps its views in a DialogEditEqBinding
 * by looking up each required child by id. initViews fills the name field from the EQ_NAME
 * argument and picks button and background drawables from the THEME_ID argument. initListeners
 * attaches the click handlers and a text watcher. binding is lateinit, so either hook throws if it
 * reads binding before onCreateView has assigned it.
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
import app.binding.DialogEditEqBinding
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.reponse.EqualizerEdit

class EditEqDialogFragment : BaseDialogFragment() {
    /**
     * Assigned only in onCreateView, and only after all seven child views are found.
     */
    lateinit var binding: DialogEditEqBinding
    var onConfirm: ((EqualizerEdit, String) -> Any?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable off, a back press or an outside touch does not close the dialog, so
        // closing is left to the click handlers.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, so the container only supplies layout params and the view is
        // returned rather than added to it.
        val view = inflater.inflate(R.layout.dialog_edit_eq, container, false)
        // Yields the id of the first required child that is missing
        val missingId: Int = run {
            // The order of these checks decides which id the error names when several children are
            // missing. For example, if both btnRename and tvTitle are absent, btnRename is
            // reported.
            val btnDelete = view.findViewById<AppCompatButton>(R.id.btnDelete) ?: return@run R.id.btnDelete
            val btnRename = view.findViewById<AppCompatButton>(R.id.btnRename) ?: return@run R.id.btnRename
            val editName = view.findViewById<AppCompatEditText>(R.id.editName) ?: return@run R.id.editName
            val imgClose = view.findViewById<AppCompatImageView>(R.id.imgClose) ?: return@run R.id.imgClose
            val imgDelete = view.findViewById<AppCompatImageView>(R.id.imgDelete) ?: return@run R.id.imgDelete
            val layoutEditName = view.findViewById<ConstraintLayout>(R.id.layoutEditName) ?: return@run R.id.layoutEditName
            val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle) ?: return@run R.id.tvTitle
            // The root is cast to ConstraintLayout, so a layout with any other root type throws
            // ClassCastException here.
            binding = DialogEditEqBinding(
                view as ConstraintLayout,
                btnDelete,
                btnRename,
                editName,
                imgClose,
                imgDelete,
                layoutEditName,
                tvTitle
            )
            // run is inline, so this return exits onCreateView itself with the view. run yields an
            // id, and the throw is reached, only when a lookup failed.
            return binding.context
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initViews() {
        setSizePercent(70, 30)
        // Green button backgrounds are the default. The theme switch below replaces them only in
        // branches that set the buttons, so themes 6 and 8 keep green buttons on a new dialog
        // background. Nothing in this block runs while the fragment has no context.
        context?.let {
            // setText gets null when arguments or EQ_NAME is absent, which leaves the field empty.
            binding.configProvider.setText(arguments?.getString(EQ_NAME))
            binding.executorService.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_green)
            binding.settingsProvider.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_green)
        }
        // Null arguments give null, and an absent THEME_ID gives 0 from getInt. Neither matches a
        // branch, and neither does any value outside 1 to 10, so the green defaults stay.
        when (arguments?.getInt(THEME_ID)) {
            1 -> {
                context?.let {
                    binding.executorService.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_orange)
                    binding.settingsProvider.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_orange)
                }
            }

            2 -> {
                context?.let {
                    binding.executorService.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_blue)
                    binding.settingsProvider.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_blue)
                }
            }

            3 -> {
                context?.let {
                    binding.executorService.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_light_purple)
                    binding.settingsProvider.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_light_purple)
                }
            }

            4 -> {
                context?.let {
                    binding.executorService.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_yellow)
                    binding.settingsProvider.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_yellow)
                }
            }

            5 -> {
                context?.let {
                    binding.executorService.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_dark_violet)
                    binding.settingsProvider.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_dark_violet)
                }
            }

            6 -> {
                context?.let {
                    // This theme changes only the dialog background. The buttons keep the green
                    // default set above.
                    binding.context.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black242424)
                }
            }

            7 -> {
                context?.let {
                    binding.context.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_gray)
                    // Theme 7 is the only branch that also recolors text and icons: dark text and
                    // icon tint on a gray background, with white text on gradient buttons.
                    binding.initTask.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.adsTask.background = ContextCompat.getDrawable(it, R.drawable.bg_shadow_white_right_bottom)
                    binding.configProvider.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.idProvider.setImageResource(R.drawable.ic_close_dialog_black)
                    binding.signalProvider.setColorFilter(ContextCompat.getColor(it, R.color.black1D1E20))
                    binding.settingsProvider.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_gradient)
                    binding.settingsProvider.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding.executorService.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_default_gradient)
                    binding.executorService.setTextColor(ContextCompat.getColor(it, R.color.white))
                }
            }

            8 -> {
                context?.let {
                    binding.context.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_brick)
                }
            }

            9 -> {
                context?.let {
                    // Theme 9 changes only the buttons and leaves the dialog background alone.
                    binding.executorService.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_short_cancel)
                    binding.settingsProvider.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_short_cancel)
                }
            }

            10 -> {
                context?.let {
                    // Theme 10 replaces both the dialog background and the button drawables.
                    binding.context.background = ContextCompat.getDrawable(it, R.drawable.bg_dialog_black01090e)
                    binding.executorService.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_cancel_blue)
                    binding.settingsProvider.background = ContextCompat.getDrawable(it, R.drawable.bg_btn_cancel_blue)
                }
            }
        }
    }

    override fun initListeners() {
        // Each control gets its own ButtonClickListener with this fragment and a distinct int from
        // 0 to 3. The text watcher is built from the binding and 2.
        binding.idProvider.setOnClickListener(ButtonClickListener(this, 0))
        binding.configProvider.addTextChangedListener(
            t2_2(
                binding,
                2
            )
        )
        binding.signalProvider.setOnClickListener(
            ButtonClickListener(
                this,
                1
            )
        )
        binding.executorService.setOnClickListener(
            ButtonClickListener(
                this,
                2
            )
        )
        binding.settingsProvider.setOnClickListener(
            ButtonClickListener(
                this,
                3
            )
        )
    }

    companion object {
        const val EQ_NAME = "EQ_NAME"
        const val THEME_ID = "THEME_ID"
    }
}
