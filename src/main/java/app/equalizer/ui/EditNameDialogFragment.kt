/*
 * A one-field name dialog. onCreateView inflates the layout and gathers its views into the binding
 * by id. initViews sizes the dialog and fills the title and the field from the arguments.
 * initListeners gives each clickable view an EditEqClickListener of its own kind. Callers put in
 * the arguments, assign onConfirm and show the dialog; nothing in this class calls onConfirm
 * itself.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseDialogFragment
import app.binding.DialogEditBinding
import app.binding.RequiredViews.required
import com.elmeza.volume.booter.equalizer.R

/**
 * Asks for a name: the title comes from "TITLE" and the field starts with "NAME". Its buttons run
 * through EditEqClickListener, so cancel reports (false, "") and OK reports (true, name) once the
 * field is not empty.
 */
class EditNameDialogFragment : BaseDialogFragment() {
    lateinit var binding: DialogEditBinding
    /**
     * Null until a caller assigns it.
     */
    var onConfirm: ((Boolean, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the dialog's own buttons close it, so onConfirm hears every outcome.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_add, container, false) as ConstraintLayout
        binding = DialogEditBinding(
            root,
            required(root, R.id.btnCancel),
            required(root, R.id.btnOk),
            required(root, R.id.editName),
            required(root, R.id.imgDelete),
            required(root, R.id.layoutEditName),
            required(root, R.id.tvTitle),
            0
        )
        return root
    }

    override fun initViews() {
        setSizePercent(70, 30)
        binding.titleText.text = arguments?.getString("TITLE")
        // With no "NAME" argument the field starts empty, because a TextView shows null text as
        // empty.
        binding.editText.setText(arguments?.getString("NAME"))
    }

    override fun initListeners() {
        // The kinds 0, 1 and 2 tell the one listener class which of the three views was tapped.
        binding.iconView.setOnClickListener(EditEqClickListener(this, 0))
        binding.firstButton.setOnClickListener(EditEqClickListener(this, 1))
        binding.secondButton.setOnClickListener(EditEqClickListener(this, 2))
    }
}
