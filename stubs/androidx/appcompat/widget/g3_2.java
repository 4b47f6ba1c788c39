// Stands in for an R8-merged Parcelable creator (androidx.appcompat.widget.g3_2) in the kind the
// tree uses: kind 3 is androidx.customview's AbsSavedState.CREATOR for state.ViewState, which
// reads back only an empty saved state.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;
import state.ViewState;

public final class g3_2 implements Parcelable.ClassLoaderCreator<ViewState> {
    private final int kind;

    public g3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewState createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewState.EMPTY;
    }

    @Override
    public ViewState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public ViewState[] newArray(int size) {
        return new ViewState[size];
    }
}
