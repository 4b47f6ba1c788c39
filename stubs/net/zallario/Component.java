// Stand-in for the Flurry Analytics SDK's provider base (com.flurry.android:analytics): a report handed to it is
// dropped, nothing is sent.
package net.zallario;

public abstract class Component {
    public void submitReport(Object report) {
    }
}
