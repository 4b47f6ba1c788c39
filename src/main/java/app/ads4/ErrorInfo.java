package app.ads4;

import android.os.Parcel;
import android.os.Parcelable;

import net.zallario.TabColorListener;

import adclient.ConfirmDialog;
import adclient.ParcelCreator;

import coroutine.EqualizerToggleLogger;

import parcels.ParcelBase;

import parcelwriter.RecyclerViewUtil;

public final class ErrorInfo extends ParcelBase {
    /**
     * Built by ParcelCreator with selector 12; reading must mirror the ids written below.
     */
    public static final Parcelable.Creator<ErrorInfo> CREATOR = new ParcelCreator(12);
    public final int code;
    public final String message;

    /**
     * A null message is stored as "", so message is never null.
     */
    public ErrorInfo(String str, int i) {
        if (str == null) {
            str = "";
        }
        this.message = str;
        this.code = i;
    }

    public static ErrorInfo fromThrowable(Throwable throwable) {
        ConfirmDialog errorDetails = EqualizerToggleLogger.errorFor(throwable);
        // The throwable's own message wins unless it is null or empty; the code always comes from
        // errorFor.
        String message = TabColorListener.isNullOrEmpty(throwable.getMessage()) ? errorDetails.message : throwable.getMessage();
        return new ErrorInfo(message, errorDetails.code);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Message is written under id 1 and code under id 2 inside one header; a reader must use
        // the same ids.
        int header = RecyclerViewUtil.beginHeader(parcel, 20293);
        RecyclerViewUtil.writeString(parcel, 1, this.message);
        RecyclerViewUtil.writeInt(parcel, 2, this.code);
        RecyclerViewUtil.finishHeader(parcel, header);
    }
}
