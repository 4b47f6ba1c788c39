// Stand-in for Material 1.3+'s bottom sheet edge-to-edge callback (material 1.2.1 here lacks it): the sheet's
// container, the insets it was made for and the window; it leaves the status bar as it is.
package sheet

import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

class EdgeToEdgeCallback(val container: FrameLayout?, val insets: WindowInsetsCompat) :
    BottomSheetBehavior.BottomSheetCallback() {
    private var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
