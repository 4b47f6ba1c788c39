// Stand-in for a Mobile Ads SDK dialog's host that a confirm button reaches; nothing to confirm here.
package app.ads4;

public class PlayerFragment {
    public void onConfirm() {
    }
}
