// Stand-in for the Mobile Ads SDK's ad error (code and message) that ErrorInfo parcels.
package adclient;

public final class ConfirmDialog {
    public final int code;
    public final String message;

    public ConfirmDialog(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
