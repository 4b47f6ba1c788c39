/*
 * Inflates the toggle layout, keeps its binding and gives each button a ToggleClickListener of its
 * own kind; this class holds no click logic of its own.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.binding.DialogToggleBinding
import com.elmeza.volume.booter.equalizer.R

/**
 * Two-button dialog: off reports false and on reports true through [onToggle], then it closes.
 */
class ToggleDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView, which must run before initListeners reads it.
     */
    private lateinit var binding: DialogToggleBinding

    /**
     * The default does nothing, so callers assign it before showing.
     */
    var onToggle: (Boolean) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_toggle, container, false)
        binding = DialogToggleBinding.bind(view)
        return binding.rootLayout
    }

    override fun initListeners() {
        // Kind 0 serves the off button and kind 1 the on button; each is a separate listener
        // instance.
        binding.btnOff.setOnClickListener(ToggleClickListener(this, 0))
        binding.btnOn.setOnClickListener(ToggleClickListener(this, 1))
    }
}
