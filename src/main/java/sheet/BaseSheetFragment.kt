/*
 * Adds a showing check and show and dismiss wrappers around DialogFragment; isShowing is false
 * while no dialog exists yet.
 */
package sheet

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The app's bottom-sheet base (HiltBaseHost extends it): a Material BottomSheetDialogFragment whose
 * look each sheet sets with setStyle.
 */
abstract class BaseSheetFragment : BottomSheetDialogFragment() {
    /** True while the sheet's dialog shows. */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /**
     * Same as show(manager, tag); the tag lets findFragmentByTag locate the sheet later.
     */
    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

    /** DialogFragment's dismissInternal(allowStateLoss, fromOnDismiss): closes the sheet. */
    fun updateState(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // dismissAllowingStateLoss also works after the host's state is saved, where dismiss would
        // throw.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
