/*
 * Parcelable error record made of a message and a code. It can be built directly or from a
 * Throwable, and it is written as a safe-parcel object with the message as field 1 and the code as
 * field 2.
 */
package app.ads4;

import android.os.Parcel;
import android.os.Parcelable;

import android.text.TextUtils;

import adclient.ConfirmDialog;
import adclient.ParcelCreator;

import coroutine.EqualizerToggleLogger;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ErrorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ErrorInfo> CREATOR = new ParcelCreator(12);
    public final int code;
    public final String message;

    public ErrorInfo(String str, int i) {
        // A null message becomes an empty string, so message is never null when it is parcelled.
        if (str == null) {
            str = "";
        }
        this.message = str;
        this.code = i;
    }

    public static ErrorInfo fromThrowable(Throwable throwable) {
        ConfirmDialog errorDetails = EqualizerToggleLogger.errorFor(throwable);
        // The throwable's own message wins when it is non-empty, and the mapped default message is
        // used otherwise. The code always comes from the mapping.
        String message = TextUtils.isEmpty(throwable.getMessage()) ? errorDetails.message : throwable.getMessage();
        return new ErrorInfo(message, errorDetails.code);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the position that finishObjectHeader needs to back-fill the
        // object length, so the two calls must bracket the field writes.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.message, false);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
