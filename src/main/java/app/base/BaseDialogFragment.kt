package app.base

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elmeza.volume.booter.equalizer.R
import kotlin.math.roundToInt

/**
 * Dialog base that ignores repeated show calls until the current one is dismissed.
 */
open class BaseDialogFragment : DialogFragment() {
    private var shown = false

    /** True from show until the dialog is dismissed. */
    val isShowing: Boolean
        get() = shown

    protected open fun initViews() {}

    protected open fun initListeners() {}

    /** Titles and themes the shown dialog; runs in onStart, once the dialog and its views exist. */
    protected open fun applyTitleAndTheme() {}

    /** The dialog's size in percent of the display (setSizePercent). */
    fun setDialogSize(width_percent: Int, height_percent: Int) = setSizePercent(width_percent, height_percent)

    override fun onStart() {
        super.onStart()
        applyTitleAndTheme()
    }

    /**
     * Percentages of the whole physical display, not the parent window; e.g. 90 and 50 on a
     * 1080x2400 screen give a 972x1200 dialog. Has no effect before the dialog exists.
     */
    fun setSizePercent(width_percent: Int, height_percent: Int) {
        val bounds =
            Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
        val width: Float = bounds.width() * (width_percent / 100f)
        val height: Float = bounds.height() * (height_percent / 100f)
        dialog?.window?.setLayout(width.roundToInt(), height.roundToInt())
    }

    /**
     * Back presses and outside taps both follow [cancelable]; before the dialog exists only the
     * fragment flag is set, which the dialog takes when it is built.
     */
    fun setCancelableAndCanceledOnTouchOutside(cancelable: Boolean) {
        isCancelable = cancelable
        dialog?.setCanceledOnTouchOutside(cancelable)
    }

    /**
     * With true the dialog's window gets a transparent background, so only the layout's own
     * background shows; false keeps the style's window background.
     */
    fun setTransparentBackground(transparent: Boolean) {
        if (transparent) {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /** Dismisses the dialog; with allowStateLoss it may run after the state is saved. */
    fun close(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /** DialogFragment's dismissInternal, as the name dialogs call it: the same as [close]. */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) = close(allowStateLoss, fromOnDismiss)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.RoundedCornersDialog)
    }

    /**
     * Clearing the flag before super lets show be called again once the dialog closes.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        shown = false
        super.onDismiss(dialog)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        if (shown) {
            return
        }
        // The tag argument is ignored; every dialog is added under the fixed TAG.
        super.show(manager, TAG)
        shown = true
    }

    /** Shows the dialog; the editor's name for show. */
    fun display(manager: FragmentManager, tag: String?) = show(manager, tag)

    /** Shows the dialog, as MultiLambda's warnings call it. */
    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

    /** Dismisses the dialog (the turn-off timer's answer in MultiLambda): the same as [close]. */
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = close(allowStateLoss, fromOnDismiss)

    companion object {
        const val TAG: String = "DIALOG"
    }
}
