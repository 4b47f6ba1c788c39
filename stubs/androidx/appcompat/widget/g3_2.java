// Stand-in for the R8-merged parcel creator state.ViewState names (kind 3: customview's
// AbsSavedState.CREATOR): a parcel with no super state reads back as ViewState.EMPTY.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import state.ViewState;

public final class g3_2 implements Parcelable.ClassLoaderCreator<ViewState> {
    public g3_2(int kind) {
    }

    @Override
    public ViewState createFromParcel(Parcel source, ClassLoader loader) {
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewState.EMPTY;
    }

    @Override
    public ViewState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public ViewState[] newArray(int size) {
        return new ViewState[size];
    }
}
