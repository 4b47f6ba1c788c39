/*
 * Parcelable base for saved view state that keeps the parent's state and writes it to the parcel
 * first. The shared EMPTY instance stands for "no parent state" in memory, and null stands for it
 * in the parcel.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.g3_2;

public abstract class ViewState implements Parcelable {
    public static final EmptyViewState EMPTY=new EmptyViewState();

    public static final Creator<ViewState> CREATOR=new g3_2(3);

    public final Parcelable superState;

    public ViewState() {
        superState=null;
    }

    @Override
    public final int describeContents() {
        return(0);
    }

    @Override
    public void writeToParcel(Parcel out,int flags) {
        out.writeParcelable(superState,flags);
    }

    public ViewState(Parcelable superState) {
        // Null is refused, so callers pass EMPTY when there is no parent state.
        if(superState==null) {
            throw new IllegalArgumentException("superState must not be null");
        } else {
            // EMPTY is stored as null, so writeToParcel writes null for it.
            this.superState=superState!=EMPTY ? superState : null;
        }
    }

    public ViewState(Parcel source,ClassLoader loader) {
        Parcelable superState=source.readParcelable(loader);
        // Reverses the mapping above: a null read from the parcel becomes EMPTY.
        this.superState=superState==null ? EMPTY : superState;
    }
}
