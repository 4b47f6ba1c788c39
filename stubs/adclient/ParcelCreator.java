// Stand-in for the Mobile Ads SDK's safe-parcel creators: reads an ErrorInfo (kind 12).
package adclient;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.ErrorInfo;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.*;

public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = validateObjectHeader(parcel);
        String message = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = readHeader(parcel);
            switch (getFieldId(header)) {
                case 1: message = createString(parcel, header); break;
                case 2: code = readInt(parcel, header); break;
                default: skipUnknownField(parcel, header);
            }
        }
        ensureAtEnd(parcel, end);
        return new ErrorInfo(message, code);
    }

    @Override
    public Object[] newArray(int size) {
        return new ErrorInfo[size];
    }
}
