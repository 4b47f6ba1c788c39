// Stands in for Glide's SizeReadyCallback (com.bumptech.glide.request.target) under the name the
// written-out ViewTarget (app/image) uses.
package app.image;

public interface ResponseHandlerRunnable {
    void onSizeReady(int width, int height);
}
