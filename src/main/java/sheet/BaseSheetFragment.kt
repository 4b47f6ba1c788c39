package sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The app's bottom-sheet base (HiltBaseHost extends it): a Material BottomSheetDialogFragment whose
 * look each sheet sets with setStyle.
 */
abstract class BaseSheetFragment : BottomSheetDialogFragment()
