// Stand-in for Volley's VolleyError (the copy inside the Mobile Ads SDK).
package http;

public class HttpError extends Exception {
}
