// Stand-in for Volley's Response (the copy inside the Mobile Ads SDK): an error response.
package http;

public class HttpResponse {
    public final HttpError error;

    public HttpResponse(HttpError error) {
        this.error = error;
    }
}
