// Stands in for Glide's SingleRequest as the written-out ViewTarget (app/image) sees it: the
// request that hears the target's size.
package requests;

import app.image.ResponseHandlerRunnable;

public interface SingleImageRequest extends ImageRequest, ResponseHandlerRunnable {
}
