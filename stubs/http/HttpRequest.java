// Stand-in for Volley's Request (the copy inside the Mobile Ads SDK; nothing sends): its lock, its
// delivered mark and its debug markers (Volley keeps them only with its marker log on, which is off here).
package http;

public class HttpRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;

    public void addMarker(String tag) {
    }
}
