// Stand-in for Material 1.3+'s BottomSheetDialog (material 1.2.1 here has no edge-to-edge callback and keeps
// its container private): its container and current edge-to-edge callback.
package sheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDialog extends BottomSheetDialog {
    /**
     * Stays null unless a caller assigns it; nothing here fills it.
     */
    public FrameLayout container;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public SheetDialog(Context context) {
        super(context);
    }
}
