// The layout inflation R8 moved into inflation.AdLogger: inflates the layout with the parent's context.
package inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AdLogger {
    public static View inflate(ViewGroup context, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, parent, attach);
    }
}
